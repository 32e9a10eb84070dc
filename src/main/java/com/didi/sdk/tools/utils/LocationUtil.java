package com.didi.sdk.tools.utils;

import android.content.Context;
import android.provider.Settings;

/** Location helpers. */
public final class LocationUtil {

    private LocationUtil() {
    }

    /** Opens the system's location settings; onFailed, when given, runs if no screen shows them. */
    public static void openLocationSetting(Context context, Runnable onFailed) {
        SettingsOpener.open(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS, onFailed);
    }
}
