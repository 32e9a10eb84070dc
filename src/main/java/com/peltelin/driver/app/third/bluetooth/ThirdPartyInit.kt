/*
 * Its init takes the application and does nothing, so calling it has no effect.
 */
package com.peltelin.driver.app.third.bluetooth

import android.app.Application

/** Starts the Bluetooth library, before the passport starts. The app holds none of it yet. */
object ThirdPartyInit {
    @JvmStatic
    fun init(app: Application) {
    }
}
