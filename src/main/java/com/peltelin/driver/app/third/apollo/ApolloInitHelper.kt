/*
 * Sets up the toggle service with a fixed base URL and namespace. It also supplies a parameter
 * provider built from device, driver and app info. It registers itself as a login-state listener,
 * so each login change reloads the toggles.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ToggleServiceConfig
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didichuxing.security.safecollector.DeviceInfoCollector

/**
 * #describe  阿波罗初始化
 */
object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val NAMESPACE = "gulf_driver"

    private const val BASE_URL = "https://apollo.example/"

    @JvmStatic
    fun init(app: Application) {
        // Registered before the service is initialized, so a login change can reach reload early.
        DriverInfoService.getInstance().addLoginStateListener(this)
        val apolloConfig = ToggleServiceConfig.builder()
            .setApp(app)
            .setBaseUrl(BASE_URL)
            .setNamespace(NAMESPACE)
            .setParams {
                // The map is rebuilt from current driver info each time this lambda runs. Null car
                // level or registered city becomes an empty string.
                mutableMapOf(
                    "model" to DeviceInfoCollector.getModel(),
                    "car_level" to DriverInfoService.getInstance().getCarLevel()
                        .orEmpty(),
                    "registered_city" to DriverInfoService.getInstance().getRegisteredCity()
                        .orEmpty(),
                    "app_id" to AppInfoService.getInstance().getAppId(),
                    "company_id" to AppInfoService.getInstance().getCompanyId(),
                    "package_name" to app.packageName
                )
            }
            .build()

        ToggleServiceLocator.getInstance().init(apolloConfig)
    }

    /**
     * Called on both login and logout, since the parameters carry driver fields that change with
     * the logged-in driver.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        // 登录状态变化时通知 Apollo 服务
        ToggleServiceLocator.getInstance().reload()
    }
}
