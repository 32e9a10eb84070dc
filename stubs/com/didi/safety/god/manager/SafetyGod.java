/*
 * Stand-in for the safety SDK's entry point: it checks nothing and calls no server. It keeps what
 * init and setCallback were given; openUrl, its own API for tests and tries, hands a link to the
 * callback as the SDK's pages would.
 */
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.SafetyMetrics;

public final class SafetyGod {

    private static volatile SafetyMetrics metrics;
    private static volatile String url;
    private static volatile int style;
    private static volatile SafetyGodCallback callback;

    private SafetyGod() {
    }

    public static void init(Context context, SafetyMetrics safetyMetrics, String serverUrl, int sdkStyle) {
        metrics = safetyMetrics;
        url = serverUrl;
        style = sdkStyle;
    }

    public static void setCallback(SafetyGodCallback safetyGodCallback) {
        callback = safetyGodCallback;
    }

    public static void openUrl(String link) {
        SafetyGodCallback current = callback;
        if (current != null) {
            current.openUrl(link);
        }
    }

    public static SafetyMetrics getMetrics() {
        return metrics;
    }

    public static String getUrl() {
        return url;
    }

    public static int getStyle() {
        return style;
    }
}
