/*
 * Static entry point that forwards every alarm call to one AlarmScheduler, chosen on first use
 * from the device manufacturer and model. Xiaomi, K-TOUCH S2 and Huawei devices get
 * CompatAlarmScheduler; all other devices get the plain scheduler.
 */
package com.didi.sdk.tools.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfoCollector;

public final class AlarmSchedulerUtil {

    /**
     * Created once by getImpl and kept for the life of the process.
     */
    private static volatile AlarmScheduler impl;

    public static void scheduleWakeup(Context context, long triggerTime, PendingIntent operation) {
        getImpl().scheduleWakeup(context, triggerTime, operation);
    }

    public static void schedule(Context context, long triggerTime, PendingIntent operation) {
        getImpl().schedule(context, triggerTime, operation);
    }

    public static void repeatWakeup(Context context, long triggerTime, long timeInterval, PendingIntent operation) {
        getImpl().repeatWakeup(context, triggerTime, timeInterval, operation);
    }

    public static void repeat(Context context, long triggerTime, long timeInterval, PendingIntent operation) {
        getImpl().repeat(context, triggerTime, timeInterval, operation);
    }

    public static void cancel(Context context, PendingIntent operation) {
        getImpl().cancel(context, operation);
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    private static synchronized AlarmScheduler getImpl(){
        if(impl == null){
            // Xiaomi, K-TOUCH S2 and Huawei devices get the compat scheduler
            if (isXiaomi() || "K-TOUCH S2".equalsIgnoreCase(DeviceInfoCollector.getModel()) || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                impl = new CompatAlarmScheduler();
            } else {
                impl = new AlarmScheduler();
            }
        }
        return impl;
    }

    /**
     * The model checks are case-sensitive prefixes: "MIX 2" and "mi note" match, but "Mi 9"
     * matches only when the manufacturer is Xiaomi.
     */
    static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || DeviceInfoCollector.getModel().startsWith("MI") || DeviceInfoCollector.getModel().startsWith("mi");
    }

    private AlarmSchedulerUtil() {
    }
}
