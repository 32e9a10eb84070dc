/*
 * Stand-in for the Omega analytics SDK: tracked events are recorded in memory and logged.
 */
package com.didichuxing.omega.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Omega {

    private static final List<Event> TRACKED = new CopyOnWriteArrayList<>();
    private static volatile Context context;

    private Omega() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        TRACKED.add(event);
        Log.i("Omega", event.toString());
    }

    public static List<Event> getTrackedEvents() {
        return new ArrayList<>(TRACKED);
    }

    public static String getNetType() {
        Context app = context;
        if (app == null) {
            return null;
        }
        NetworkInfo info = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getTypeName() : "none";
    }
}
