/*
 * Registers MapSugService at application start with the app context, a fixed source type and a
 * driver info provider. The provider builds a SugDriverInfo from the current driver, location and
 * app service values plus fixed constants.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapSugConfig
import com.didi.sdk.business.api.MapSugService
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {

    /**
     * Both constants are copied into every SugDriverInfo, as accKey and productId.
     */
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 598

    @JvmStatic
    fun init(app: Application) {
        MapSugService.getInstance().init(
            MapSugConfig.Builder()
                .setContext(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        val driverInfo = DriverInfoService.getInstance()
        return SugDriverInfo().apply {
            token = driverInfo.getToken()
            driverId = driverInfo.getDriverId()
            driverPhoneNum = driverInfo.getPhone()
            ticket = driverInfo.getTicket()
            cityName = LocationService.getInstance().getCityName()
            bizType = AppInfoService.getInstance().getBizType()
            // roadDestDist and caseId, like the two constants, are identical on every call; only
            // the service-sourced fields vary between calls.
            roadDestDist = 3000
            accKey = MAP_ACCESS_KEY
            productId = MAP_PRODUCT_ID
            accessKeyId = AppInfoService.getInstance().getAccessKeyId()
            companyId = AppInfoService.getInstance().getCompanyId()
            appMarketChannel = AppInfoService.getInstance().getAppMarketChannel()
            caseId = "1"
            textCursorColor = AppInfoService.getInstance().getTextCursorColor()
        }
    }
}
