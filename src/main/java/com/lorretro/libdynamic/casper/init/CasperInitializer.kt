/*
 * Runs Casper's setup in order: environment first, then the two handler registrations, then the
 * error logger's tracker; the app-state handler is built from the whole config.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.didi.casper.core.base.protocol.ErrorLogger
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.casper.QUCasperAppStateChangedHandlerImpl
import com.lorretro.libdynamic.casper.QUCasperNavigationProtocolImpl

/** Starts Casper in the app's application, with the app-state and navigation handlers, its events going to the app's tracker. */
object CasperInitializer {

    fun initialize(config: KfDynamicConfig) {
        // Without an application the environment is skipped, yet the handlers below are still
        // registered.
        config.application?.let { CACasperSDKEngine.initSDKEnvironmentWithConfig(CACasperConfig(it)) }
        CACasperSDKEngine.registerHandler(QUCasperAppStateChangedHandlerImpl(config), CACasperAppStateChangedHandlerProtocol::class.java)
        CACasperSDKEngine.registerHandler(QUCasperNavigationProtocolImpl(), CACasperNavigationHandlerProtocol::class.java)
        // Each logged event reaches trackEvent with a mutable copy of its params; with no tracker
        // the logger's tracker is set to null.
        ErrorLogger.tracker = config.trackerDelegate?.let { tracker -> { event, params -> tracker.trackEvent(event, params.toMutableMap()) } }
    }
}
