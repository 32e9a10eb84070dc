/*
 * Gathers the calls the push code makes into app services: login state and its listeners, the
 * debug flag, logging, city and locale. Each function reads its service at call time, so results
 * track the current state. reverseBytes returns a new array and leaves its input as it was.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LocationService
import java.util.Locale

/** What the push centre reads of the app: the driver's login, the city, the build and the log. */
object PushEnvironment {

    fun addLoginStateListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        DriverInfoService.getInstance().addLoginStateListener(listener)
    }

    fun removeLoginStateListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        DriverInfoService.getInstance().removeLoginStateListener(listener)
    }

    fun isLoggedIn() = DriverInfoService.getInstance().isLogin

    fun isDebug() = AppInfoService.getInstance().isDebug

    /**
     * Logs at info level only; no other level is offered here.
     */
    fun log(tag: String, msg: String) {
        ApiLogger.getInstance().info(tag, msg)
    }

    /** The bytes in reverse order: the push SDK writes a message id little-endian. */
    fun reverseBytes(bytes: ByteArray) = bytes.reversedArray()

    /** The driver's city, or -1 until it is known. */
    fun cityId() = LocationService.getInstance().cityId

    /** The country of the device's locale. */
    fun country(): String = Locale.getDefault().country
}
