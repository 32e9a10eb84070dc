/*
 * init exists only as a hook, and its body is empty.
 */
package com.peltelin.driver.app.third.hybrid

import android.app.Application

/** Starts the hybrid components, before the passport starts. The app holds none of it yet. */
object ThirdPartyInit {
    @JvmStatic
    fun init(app: Application) {
    }
}
