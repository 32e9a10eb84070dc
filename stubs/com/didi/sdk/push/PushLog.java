/*
 * Stand-in for the push SDK's log: it keeps the level the app sets; the stand-in writes no log.
 */
package com.didi.sdk.push;

public final class PushLog {

    private static volatile int level;

    private PushLog() {
    }

    public static void setLevel(int logLevel) {
        level = logLevel;
    }
}
