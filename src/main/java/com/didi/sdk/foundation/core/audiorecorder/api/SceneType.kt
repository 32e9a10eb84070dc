/*
 * Source-retained marker for scene parameters. It leaves nothing in compiled classes, so scene
 * values remain plain ints at runtime.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/** Where the microphone is asked for; it picks the words that tell the driver of a denial. */
@Retention(AnnotationRetention.SOURCE)
annotation class SceneType {
    companion object {
        /** Going online. */
        const val GO_ONLINE = 1

        /** A trip, which is recorded. */
        const val TRIP = 2
    }
}
