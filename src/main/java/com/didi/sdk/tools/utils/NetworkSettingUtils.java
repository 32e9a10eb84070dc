package com.didi.sdk.tools.utils;

import android.content.Context;
import android.provider.Settings;

/** Network helpers. */
public final class NetworkSettingUtils {

    private NetworkSettingUtils() {
    }

    /** Opens the system's network settings; onFailed, when given, runs if no screen shows them. */
    public static void openSettings(Context context, Runnable onFailed) {
        SettingsOpener.open(context, Settings.ACTION_WIRELESS_SETTINGS, onFailed);
    }
}
