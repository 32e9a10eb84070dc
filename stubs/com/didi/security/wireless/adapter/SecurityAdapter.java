/*
 * Stand-in for the security SDK: collects nothing and signs nothing. Once started, it keeps the
 * events reported to it, each as "event:orderId".
 */
package com.didi.security.wireless.adapter;

import android.app.Application;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SecurityAdapter {

    private static final List<String> REPORTS = new CopyOnWriteArrayList<>();
    private static volatile SecurityCallback callback;
    private static volatile boolean started;

    private SecurityAdapter() {
    }

    public static void init(Application application, SecurityCallback securityCallback) {
        callback = securityCallback;
        securityCallback.onInit(0);
    }

    public static void start() {
        started = callback != null;
    }

    public static void report(String event, String orderId) {
        if (started) {
            REPORTS.add(event + ":" + orderId);
        }
    }

    public static void reportCustom(String value) {
        report(value, "");
    }

    public static void flush() {
    }

    public static void recordTouch(MotionEvent event) {
    }

    public static String sign(String key) {
        return "";
    }

    public static List<String> getReports() {
        return new ArrayList<>(REPORTS);
    }
}
