/*
 * init is an empty entry point; calling it any number of times changes nothing.
 */
package com.peltelin.driver.app.third.cid

import android.app.Application

/** Starts the unified cid collector, before the passport starts. The app holds none of it yet. */
object ThirdPartyInit {
    @JvmStatic
    fun init(app: Application) {
    }
}
