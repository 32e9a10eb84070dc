/*
 * Forwards the registration and removal of app-state listeners for Casper to AppStateManager,
 * passing the config's application. When the config has no application, both calls do nothing, so
 * no listener is added or removed.
 */
package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.appstate.AppStateManager

class QUCasperAppStateChangedHandlerImpl(private val config: KfDynamicConfig): CACasperAppStateChangedHandlerProtocol {

    override fun registerAppStateChangedListener(changed: (Boolean) -> Unit) {
        config.application?.apply {
            AppStateManager.register(this, changed)
        }
    }

    override fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit) {
        config.application?.apply {
            AppStateManager.unregister(this, changed)
        }
    }
}
