/*
 * Initializes the SafetyGod SDK with three inputs: a style chosen by build mode, a metrics object
 * that reads the current latitude and longitude from LocationService whenever the SDK asks, and
 * the service URL. After SafetyGod.init, a callback is attached that opens SDK-requested URLs
 * through WebNavigator using the same context and ignores result payloads.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.SafetyGodCallback
import com.didi.safety.god.SafetyMetrics
import com.didi.safety.god.manager.SafetyGod
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.WebNavigator
import com.peltelin.driver.app.AppConfig
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * 安全SDK的初始化
 */
object SafetyGodInitHelper {

    private const val URL = "https://security.example"
    private const val TAG = "SafetyGodInitHelper"

    @JvmStatic
    fun init(context: Context) {
        // Debug builds pass style 1 and all other builds pass style 4, and the chosen value is
        // logged so the active mode can be confirmed at runtime.
        val style: Int
        if (AppConfig.isDebug()) {
            style = 1
        } else {
            style = 4
        }
        ApiLogger.getInstance().info(TAG, "style is:$style")
        SafetyGod.init(context, object : SafetyMetrics {
            override fun getName(): String {
                return ""
            }

            override fun getLatitude(): Double {
                return LocationService.getInstance().latitude
            }

            override fun getLongitude(): Double {
                return LocationService.getInstance().longitude
            }
        }, URL, style)
        SafetyGod.setCallback(object : SafetyGodCallback {
            override fun openUrl(url: String) {
                WebNavigator.getInstance().open(context, url)
            }

            override fun onResult(jsonObject: JSONObject) {
                // 回调数据不做处理
            }
        })
    }
}
