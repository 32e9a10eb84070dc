/*
 * Stand-in for the track library's logger: writes to android.util.Log.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.i("tracklib", msg);
    }
}
