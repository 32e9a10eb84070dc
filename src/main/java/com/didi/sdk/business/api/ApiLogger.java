/*
 * Wraps android.util.Log in a singleton that the services log through. Info, error and track lines
 * always reach the system log, under the caller's tag or ApiLogger. Debug lines depend on the flag
 * that init copies from a LogConfig, so init must run first for debug output and crash logging to
 * happen.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The app's logger: writes to android.util.Log; debug logs only once a debug config is set. */
public class ApiLogger {

    private static final String TAG = "ApiLogger";
    private static final ApiLogger INSTANCE = new ApiLogger();

    /**
     * Volatile so the flag set by init on one thread is seen by debug calls on any other; false
     * until init runs.
     */
    private volatile boolean debug;

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the config's debug flag, and logs each uncaught crash with the config's crash message
     * before handing it on to the handler that was there before.
     */
    public void init(LogConfig config) {
        debug = config.isDebug();
        LogConfig.CrashMessageProvider crashMessages = config.getCrashMessageProvider();
        if (crashMessages == null) {
            return;
        }
        // The earlier handler is captured so each crash still reaches it after being logged;
        // without the hand-off, whatever handled crashes before would no longer run. Calling init
        // twice wraps the earlier wrapper, so each crash is then logged twice.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            error(TAG, crashMessages.getCrashMessage(throwable));
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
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
        if (debug) {
            Log.d(TAG, msg);
        }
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

    /**
     * Events only go to the system log at info level: track("login", "ok") writes "login: ok".
     */
    public void track(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }
}
