/*
 * Stand-in for the security collector SDK's device info: reads brand and model from android.os.Build.
 */
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfoCollector {

    private DeviceInfoCollector() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
