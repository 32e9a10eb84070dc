package com.didi.sdk.tools.utils;

import android.location.Location;

/** Distances on the earth's surface. */
public final class DistanceUtil {

    private DistanceUtil() {
    }

    /** The distance in metres between two points, each given as latitude and longitude. */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}
