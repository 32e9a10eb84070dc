/*
 * Lifecycle callbacks that AppStateService registers; they record the resumed activity and push
 * foreground changes back to AppStateService's listeners. A start counter is used instead of a
 * flag because when one activity opens another, the new one starts before the old one stops, so
 * the count never falls to zero in between and no false background event is sent.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities: the one resumed now, and how many are started. The first to start
 * brings the app to the foreground and the last to stop takes it out; the app-state service tells
 * its listeners.
 */
public class AppStateChecker implements Application.ActivityLifecycleCallbacks {

    private static final AppStateChecker INSTANCE = new AppStateChecker();

    /**
     * Activities between onStart and onStop; the platform delivers these callbacks on the main
     * thread.
     */
    private int started;
    /**
     * Weak so this singleton never keeps a finished activity in memory.
     */
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public static AppStateChecker getInstance() {
        return INSTANCE;
    }

    /** Whether the activity is the one resumed now. */
    public boolean isActivityForeground(Activity activity) {
        return activity != null && resumed.get() == activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the step from 0 to 1 reports
        // STATE_ACTIVE.
        if (started++ == 0) {
            AppStateService.getInstance().notifyForegroundStateChanged(AppStateServiceProvider.STATE_ACTIVE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only if the pausing activity is still the recorded one; if another has already
        // resumed, its record stays.
        if (resumed.get() == activity) {
            resumed.clear();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement compares the new count, so only the step from 1 to 0 reports
        // STATE_INACTIVE.
        if (--started == 0) {
            AppStateService.getInstance().notifyForegroundStateChanged(AppStateServiceProvider.STATE_INACTIVE);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
