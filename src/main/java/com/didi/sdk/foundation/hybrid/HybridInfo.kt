/*
 * Builds the maps handed to web and dynamic pages. Each value is read from the app's singleton
 * services at call time, and nothing is kept between calls.
 */
package com.didi.sdk.foundation.hybrid

import android.app.Activity
import android.os.Build
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService

/** What the app tells its web and dynamic pages: the signed-in driver, and the app and device. */
object HybridInfo {

    fun getUserInfo(): Map<String, Any?>? {
        val driver = DriverInfoService.getInstance()
        // Always returns a map despite the nullable return type.
        return mapOf("uid" to driver.uid, "phone" to driver.phone, "token" to driver.token)
    }

    /** The app version, the device, the page's screen size and the driver's location, with extra added. */
    fun getSystemInfo(activity: Activity, extra: Map<String, Any?>?): Map<String, Any?>? {
        val location = LocationService.getInstance()
        val metrics = activity.resources.displayMetrics
        // The extra map is added last, so its keys replace the built-in ones. For example, an
        // app_version in extra overrides the app's version, and a null extra adds nothing.
        return mapOf(
            "app_version" to AppInfoService.getInstance().appVersion,
            "model" to Build.MODEL,
            "os_version" to Build.VERSION.RELEASE,
            "screen_width" to metrics.widthPixels,
            "screen_height" to metrics.heightPixels,
            "lat" to location.latitude,
            "lng" to location.longitude,
            "city_id" to location.cityId
        ) + extra.orEmpty()
    }
}
