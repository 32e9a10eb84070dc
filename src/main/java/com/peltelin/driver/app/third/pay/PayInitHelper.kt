/*
 * Registers a pay configuration on the PaySdk singleton. Its getters query the channel,
 * app-version and request-environment services inside their bodies, so each value is looked up
 * when the SDK calls the getter rather than fixed when init runs.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.PayApi
import com.didi.sdk.business.api.PaySdk
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.app.AppConfig
import kotlin.jvm.JvmStatic

/**
 * 支付SDK的初始化
 */
object PayInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PaySdk.getInstance().setPayConfig(object : PayApi.PayConfig {
            override fun getAppKey(): String {
                return AppConfig.getChannel()
            }

            override fun getAppId(): String {
                // The app version is wrapped in a fixed prefix and suffix, so version 5.2.0 yields
                // the id 101-5.2.0-001.
                return String.format("101-%s-001", AppInfoService.getInstance().appVersion)
            }

            override fun getPayHost(): String {
                return RequestEnvService.getInstance().payHost
            }

            override fun getEnvType(): Int {
                return 2
            }
        })
    }
}
