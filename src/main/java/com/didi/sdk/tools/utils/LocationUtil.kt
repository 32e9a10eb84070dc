/*
 * Hands the location-source settings action to SettingsOpener, which adds a new-task flag outside
 * an activity and reports a missing screen.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.provider.Settings

/** Location helpers. */
object LocationUtil {

    /** Opens the system's location settings; onFailed, when given, runs if no screen shows them. */
    @JvmStatic
    fun openLocationSetting(context: Context, onFailed: Runnable?) {
        SettingsOpener.open(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS, onFailed)
    }
}
