/*
 * init is kept as a hook taking the application, and its body does nothing at all.
 */
package com.peltelin.driver.app.third.net

import android.app.Application

/** Starts the net library's own setup; NetRequestService needs none, before the passport starts. The app holds none of it yet. */
object ThirdPartyInit {
    @JvmStatic
    fun init(app: Application) {
    }
}
