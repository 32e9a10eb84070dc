/*
 * Sets one-shot or repeating alarms through the platform AlarmManager, timed on the
 * elapsed-since-boot clock and relative to the moment of the call. Each method ignores a null
 * context or operation, looks up the alarm service and stops if none is returned, then cancels any
 * alarm on the same PendingIntent before registering. Wakeup variants use ELAPSED_REALTIME_WAKEUP,
 * which wakes a sleeping device; the others use ELAPSED_REALTIME, which waits until the device is
 * next awake.
 */
package com.didi.sdk.tools.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.SystemServiceUtil;

class AlarmScheduler {
    public void scheduleWakeup(Context context, long triggerTime, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Cancelling first leaves only the newly requested time registered for this operation.
        alarmManager.cancel(operation);
        // triggerTime is a delay, not a clock value: with elapsedRealtime at 100000 and
        // triggerTime 5000, the alarm fires at 105000.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + triggerTime, operation);
    }

    public void schedule(Context context, long triggerTime, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + triggerTime, operation);
    }

    public void repeatWakeup(Context context, long triggerTime, long timeInterval, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
        // timeInterval is the gap between repeats after the first firing, on the same elapsed
        // clock.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + triggerTime,
                timeInterval, operation);
    }

    public void repeat(Context context, long triggerTime, long timeInterval, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + triggerTime,
                timeInterval, operation);
    }

    /**
     * Removes any pending alarm for this operation without setting a new one.
     */
    public void cancel(Context context, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) SystemServiceUtil.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        alarmManager.cancel(operation);
    }

}
