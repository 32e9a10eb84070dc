package com.peltelin.driver.app.third.push

import android.app.Application

/** Starts the push connection, before the passport starts. The app holds none of it yet. */
object ThirdPartyInit {
    @JvmStatic
    fun init(app: Application) {
    }
}
