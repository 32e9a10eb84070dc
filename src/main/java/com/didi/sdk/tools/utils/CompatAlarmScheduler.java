/*
 * Makes every alarm wake the device by sending the non-waking schedule and repeat calls to their
 * wakeup versions.
 */
package com.didi.sdk.tools.utils;

import android.app.PendingIntent;
import android.content.Context;

final class CompatAlarmScheduler extends AlarmScheduler {

    @Override
    public void schedule(Context context, long triggerTime, PendingIntent operation) {
        super.scheduleWakeup(context, triggerTime, operation);
    }

    @Override
    public void repeat(Context context, long triggerTime, long timeInterval, PendingIntent operation) {
        super.repeatWakeup(context, triggerTime, timeInterval, operation);
    }
}
