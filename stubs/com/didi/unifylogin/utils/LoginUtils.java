/*
 * Stand-in for the login SDK's helpers: the stand-in keeps no helper state, so reset has nothing
 * to clear.
 */
package com.didi.unifylogin.utils;

public final class LoginUtils {

    private LoginUtils() {
    }

    public static void reset() {
    }
}
