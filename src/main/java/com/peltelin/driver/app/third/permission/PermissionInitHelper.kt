/*
 * Registers the application with the shared permission service and gives it a listener. Whenever
 * that service calls onNotify, the listener switches the online-state service using the provider's
 * default parameters.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application

import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateService

object PermissionInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PermissionService.getInstance().init(
            PermissionConfig.Builder().setApplication(app).setAppType(2)
                .setListener(object : PermissionConfig.Listener {
                    // Forwards the provider's default parameters to the online-state service
                    override fun onNotify() {
                        OnlineStateService.getInstance().switchState(
                            OnlineStateBusinessServiceProvider.Params.createDefault()
                        )
                    }
                }).build()
        )
    }
}
