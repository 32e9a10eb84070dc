/*
 * Stand-in for the POI SDK's logger: writes to android.util.Log.
 */
package com.sdk.poibase;

import android.util.Log;

public final class PoiLogger {

    private PoiLogger() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
