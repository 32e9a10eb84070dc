/*
 * The init hook takes the application and runs no code.
 */
package com.peltelin.driver.app.third.log

import android.app.Application

/** Starts the sharing library, before the passport starts. The app holds none of it yet. */
object ThirdPartyInit {
    @JvmStatic
    fun init(app: Application) {
    }
}
