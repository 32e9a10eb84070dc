/*
 * Wraps Location.distanceBetween for callers working in doubles.
 */
package com.didi.sdk.tools.utils

import android.location.Location

/** Distances on the earth's surface. */
object DistanceUtil {

    /** The distance in metres between two points, each given as latitude and longitude. */
    @JvmStatic
    fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val results = FloatArray(1)
        // A one-slot array receives only the distance, in float metres; bearings would need more
        // slots.
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0].toDouble()
    }
}
