/*
 * initialize stores the application that each later createContext hands to HummerContext, so it
 * has to run first or contexts get a null application.
 */
package com.lorretro.libdynamic.hummer.init

import android.app.Application
import com.didi.hummer.context.HummerContext
import com.didi.hummer.ComponentRegistry
import com.didi.hummer.HummerNavigationRegister
import com.didi.hummer.KFHummerBridgeRegister
import com.lorretro.libdynamic.KfDynamicConfig

/** Makes the Hummer contexts of dynamic pages, in the app's application. */
object HummerInitializer {

    private var application: Application? = null

    fun initialize(config: KfDynamicConfig) {
        application = config.application
    }

    /** A new context with the app bridge, Casper's navigation module and the Hummerx components. */
    fun createContext(): HummerContext {
        val context = HummerContext(application)
        // Registration runs per context, so every page's context is set up on its own.
        KFHummerBridgeRegister.register(context)
        HummerNavigationRegister.register(context)
        ComponentRegistry.register(context)
        return context
    }
}
