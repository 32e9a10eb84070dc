/*
 * Joins the device's maker, model, Android release and Settings.Secure.ANDROID_ID with | between
 * them.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The maker, model, Android version and Android id of this device. */
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android id is written as the text null at the end.
        return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + androidId;
    }
}
