/*
 * Declares the delegate the library hands its events to, either plain or sampled at a given rate.
 */
package com.lorretro.libdynamic.track

/** Where the library's events go: the app's tracker delegate. */
object DynamicTracker {

    interface TrackerDelegate {
        fun trackEvent(key: String, params: MutableMap<String, Any?>?)
        fun trackSampleEvent(key: String, params: Map<String, Any?>?, sampleRate: Float)
    }
}
