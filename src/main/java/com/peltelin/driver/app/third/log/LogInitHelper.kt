/*
 * Initialises the shared ApiLogger once at application start. It uses the config from
 * LogConfigProvider when one is returned. Otherwise it builds a default config from the app
 * context, debug flag, driver phone and uid, and a crash message callback.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigProvider
import com.peltelin.driver.util.AppUtil

object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // A config supplied by the provider takes precedence over the default one built below.
        val config = LogConfigProvider.getInstance().getLogConfig(app)
        if (config != null) {
            ApiLogger.getInstance().init(config)
            // Returning here means each call to init makes exactly one ApiLogger init call.
            return
        }
        ApiLogger.getInstance().init(
            LogConfig.Builder()
                .setContext(app)
                .setDebug(AppInfoService.getInstance().isDebug())
                .setUploadUrl("https://logs.example/")
                .setPhone(DriverInfoService.getInstance().getPhone() ?: "")
                .setUid(DriverInfoService.getInstance().getUid() ?: "")
                .setCrashMessageProvider { AppUtil.createCrashMessage(app, it) }
                .build()
        )
    }
}
