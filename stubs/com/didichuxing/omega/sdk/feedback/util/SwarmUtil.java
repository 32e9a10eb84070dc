/*
 * Stand-in for the Omega SDK's feedback helper: the application Omega was started with.
 */
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.didichuxing.omega.sdk.Omega;

public final class SwarmUtil {

    private SwarmUtil() {
    }

    public static Application getApplication() {
        return (Application) Omega.getContext();
    }
}
