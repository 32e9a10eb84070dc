package com.didi.sdk.business.api;

import android.util.Log;

/** The app's logger: writes to android.util.Log. */
public class ApiLogger {

    private static final String TAG = "ApiLogger";
    private static final ApiLogger INSTANCE = new ApiLogger();

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        info(TAG, msg);
    }

    public void log(String tag, String msg) {
        info(tag, msg);
    }

    public void info(String msg) {
        info(TAG, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    public void error(String msg) {
        error(TAG, msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public void logError(String msg) {
        error(TAG, msg);
    }

    public void track(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }
}
