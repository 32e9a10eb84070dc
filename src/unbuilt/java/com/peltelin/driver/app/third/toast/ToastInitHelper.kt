package com.peltelin.driver.app.third.toast

import android.app.Application

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.toast.config.ToastConfig

object ToastInitHelper {
    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        // Passes the application and app type 2 to the shared toast service.
        ToastService.getInstance().init(
            ToastConfig.Builder().setApplication(app)
                .setAppType(2).build()
        )
    }
}
