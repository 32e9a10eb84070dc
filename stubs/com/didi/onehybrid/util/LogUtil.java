/*
 * Stand-in for the hybrid container's logger: it writes to the Android log.
 */
package com.didi.onehybrid.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
