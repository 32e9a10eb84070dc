/*
 * Builds a crash text from the package name, the app version, DeviceUtil's device string and the
 * stack trace.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.util.Log;

import com.didi.sdk.business.api.AppInfoService;

public final class AppUtil {

    private AppUtil() {
    }

    /** What a crash is logged with: the app and its version, the device, and the stack trace. */
    public static String createCrashMessage(Context context, Throwable throwable) {
        // The first line holds the package, version and device string; the stack trace follows on
        // the next lines.
        return "crash in " + context.getPackageName() + " "
                + AppInfoService.getInstance().getAppVersion() + " on "
                + DeviceUtil.getDeviceInfo(context) + "\n" + Log.getStackTraceString(throwable);
    }
}
