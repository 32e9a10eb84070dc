/*
 * Initializes the dynamic-page layer from one config by first copying the app info, the bridge
 * delegate and the optional Casper and Hummer settings into shared singletons. Only after that
 * does it run the Hummer initializer and then the Casper initializer.
 */
package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperInitializer
import com.lorretro.libdynamic.hummer.init.HummerInitializer
import com.lorretro.libdynamic.environment.DynamicEnvironment
import com.lorretro.libdynamic.appinfo.AppInfoManager

object KfDynamic {

    fun initialize(config: KfDynamicConfig) {
        AppInfoManager.appInfo = config.appInfo
        DynamicBridge.bridgeDelegate = config.bridgeDelegate
        // A null casperInitConfig or hummerConfig stores null here, replacing any earlier value.
        DynamicEnvironment.casperParams = config.casperInitConfig?.params
        DynamicEnvironment.hummerOptions = config.hummerConfig?.options
        HummerInitializer.initialize(config)
        CasperInitializer.initialize(config)
    }
}
