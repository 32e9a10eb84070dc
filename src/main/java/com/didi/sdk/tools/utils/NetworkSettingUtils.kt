/*
 * Hands the wireless settings action to SettingsOpener, which adds a new-task flag outside an
 * activity and reports a missing screen.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.provider.Settings

/** Network helpers. */
object NetworkSettingUtils {

    /** Opens the system's network settings; onFailed, when given, runs if no screen shows them. */
    @JvmStatic
    fun openSettings(context: Context, onFailed: Runnable?) {
        SettingsOpener.open(context, Settings.ACTION_WIRELESS_SETTINGS, onFailed)
    }
}
