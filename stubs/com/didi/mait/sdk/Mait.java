/*
 * Stand-in for the Mait bundle SDK's entry point: the user agent its stat reports carry, set by
 * the host (none by default).
 */
package com.didi.mait.sdk;

public final class Mait {

    public static String userAgent;

    private Mait() {
    }
}
