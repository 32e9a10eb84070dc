/*
 * Initializes the dynamic library with a config built from the application, and gives it new
 * bridge, extension and tracker delegates on each call.
 */
package com.peltelin.driver.dynamic

import android.app.Application
import com.lorretro.libdynamic.KfDynamic
import com.lorretro.libdynamic.KfDynamicConfig

object KfDynamicHelper {

    fun init(app: Application) {
        KfDynamic.initialize(
            KfDynamicConfig.Builder(app)
                .setBridgeDelegate(BridgeDelegate())
                .setExtensionDelegate(ExtensionDelegate())
                .setTrackerDelegate(TrackDelegate())
                .build()
        )
    }
}
