package com.peltelin.driver.app.third.toast

import android.app.Application

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.model.toast.ToastConfig
import com.didi.sdk.business.api.model.toast.ToastStyle

object ToastInitHelper {
    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        // Passes the application and toast style two to the shared toast service.
        ToastService.getInstance().init(
            ToastConfig.Builder().app(app)
                .toastStyle(ToastStyle.STYLE_TWO).build()
        )
    }
}
