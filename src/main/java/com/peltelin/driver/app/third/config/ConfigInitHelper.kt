/*
 * Initializes the shared config service with the application context and a request built from the
 * environment's driver API base URL and the dGetConfig/index path.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.ConfigParams
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.RequestEnvService

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val config = ConfigService.getInstance()

        val configBuilder = ConfigParams.Builder().context(app)

        val envServices = RequestEnvService.getInstance()
        config.init(
            configBuilder.baseUrl(
                envServices.apiV1DriverUrl
            )
                .path("dGetConfig/index")
                .build()
        )
    }
}
