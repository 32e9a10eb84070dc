/*
 * Singleton that hands out the application context and the most recently resumed activity; init
 * must run once with the Application before either getter returns anything. It registers its own
 * lifecycle callbacks, apart from AppStateChecker, and unlike that class it forgets an activity
 * only when it is destroyed, not when it is paused.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The application context, set up at start, and the activity in front, kept by the activity
 * lifecycle.
 */
public class ContextProviderService {

    private static final ContextProviderService INSTANCE = new ContextProviderService();

    /**
     * Null until init; it holds the Application, so keeping it in a static field keeps no activity
     * alive.
     */
    private Context context;
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                // Each resume replaces the reference, so the last activity resumed wins, and it
                // stays here while paused or stopped.
                activity = new WeakReference<>(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Only the recorded activity clears the reference; destroying an older one leaves
                // the current one in place.
                if (activity.get() == a) {
                    activity.clear();
                }
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return getContext();
    }

    public Activity getActivity() {
        return activity.get();
    }
}
