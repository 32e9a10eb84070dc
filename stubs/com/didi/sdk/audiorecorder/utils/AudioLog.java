/*
 * Stand-in for the recorder SDK's log: writes to android.util.Log, its plain lines only in a debug
 * build (setDebug).
 */
package com.didi.sdk.audiorecorder.utils;

import android.util.Log;

public final class AudioLog {
    private static final String TAG = "AudioLog";
    private static volatile boolean debug;

    private AudioLog() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(TAG, tag + msg);
        }
    }

    public static void logError(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }
}
