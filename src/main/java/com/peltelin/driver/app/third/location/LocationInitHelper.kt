/*
 * Builds and installs the location service configuration with a fixed source type, map name, key
 * and debug flag. A callback reports online and serving state from their business services and
 * hands back one shared city-update provider. That provider reads its polling interval and retry
 * limit from a remote toggle on each call, falling back to 20 minutes and 3 retries when the
 * toggle is not allowed.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.Schedulers

object LocationInitHelper {
    // Supplies the reverse-geo request settings used to update the city id
    private val mCityUpdateProvider = object : LocationConfig.Callback.CityUpdateProvider {
        override fun getBaseUrl(): String? = RequestEnvService.getInstance().apiV1DriverUrl

        override fun getUpdateInterval(): Long = Schedulers.pollingWithMinTimeMillis(getUpdateCityInterval())

        override fun getMaxRetryCount(): Int = getMaxRetryGeoCount()

        // Always false, so the provider never requests a forced city update.
        override fun isForceUpdate(): Boolean = false

        override fun getPath(): String = "dGeoReverse/index"
    }

    @JvmStatic
    fun init(app: Application) {
        // init location service
        LocationService.getInstance().init(
        LocationConfig.Builder()
            .context(app)
            .sourceType(SourceType.SourceTypeHonghu)
            .mapName("gs")
            .debug(true)
            .mapKey("driver_key")
            .callback(object : LocationConfig.Callback {
                // Returns the single shared provider instead of creating one per call.
                override fun getCityUpdateProvider(): LocationConfig.Callback.CityUpdateProvider {
                    return mCityUpdateProvider
                }

                override fun isOnline(): Boolean {
                    return OnlineStateBusinessService.getInstance()
                        .isOnline()
                }

                override fun isServing(): Boolean {
                    return OrderServingService.getInstance()
                        .isServing()
                }
            })
            .build()
        )
    }

    // Default interval for updating the city id, the unit is minute.
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20

    // Default retry count when failed to get cityId
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    /**
     * Toggle name and param keys shared by both getters below.
     */
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"

    // Get interval from dymatic config, if not found, return Default Interval
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val toggle = ToggleServiceLocator.getInstance()
            .getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)

        if (!toggle.allow()) {
            // The fallback converts minutes to milliseconds: 20 * 60 * 1000 = 1,200,000 ms.
            return DEFAULT_CITY_ID_UPDATE_INTERVAL * 60 * 1000L
        }

        val experiment = toggle.getExperiment()
        // The time_interval param is in minutes and is multiplied by 60 * 1000L to get
        // milliseconds. For example, 5 gives 300,000 ms, and 20 is used when the param is missing.
        return experiment.getParam(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL) * (60 * 1000L)
    }

    /**
     * Reads the same toggle as getUpdateCityInterval and returns the retry_count param. It returns
     * 3 when the toggle is disallowed or the param defaults.
     */
    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val toggle = ToggleServiceLocator.getInstance()
            .getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)

        if (!toggle.allow()) {
            return DEFAULT_MAX_RETRY_COUNT
        }

        val experiment = toggle.getExperiment()
        return experiment.getParam(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }
}
