/*
 * Stand-in for the map SDK's device location source: it reads no GPS. setLocation, its own API
 * for tests and tries, reports a location to the listener that start registered.
 */
package com.didi.map.location;

import android.location.Location;

public final class LocationSource {

    public interface Listener {
        void onLocationChanged(Location location);
    }

    private static volatile Listener listener;

    private LocationSource() {
    }

    public static void start(Listener locationListener) {
        listener = locationListener;
    }

    public static void setLocation(double latitude, double longitude) {
        Location location = new Location("stand-in");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        Listener current = listener;
        if (current != null) {
            current.onLocationChanged(location);
        }
    }
}
