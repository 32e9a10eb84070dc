/*
 * The init entry point accepts the application and performs no work.
 */
package com.peltelin.driver.app.third.fusion

import android.app.Application

/** Starts the hybrid container (fusion), before the passport starts. The app holds none of it yet. */
object ThirdPartyInit {
    @JvmStatic
    fun init(app: Application) {
    }
}
