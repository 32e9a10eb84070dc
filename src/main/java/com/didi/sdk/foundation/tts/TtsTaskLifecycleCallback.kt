/*
 * A listener pairs each start with its end through the task id.
 */
package com.didi.sdk.foundation.tts

/** Hears each speech task of the TTS engine start and end. */
interface TtsTaskLifecycleCallback {
    fun onTaskStart(taskId: Int)

    fun onTaskEnd(taskId: Int)
}
