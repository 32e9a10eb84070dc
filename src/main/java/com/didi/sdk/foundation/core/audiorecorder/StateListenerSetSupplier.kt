/*
 * Supplies fresh, concurrent sets for recording state listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object StateListenerSetSupplier : () -> MutableSet<AudioRecordStateListener> {

    override fun invoke(): MutableSet<AudioRecordStateListener> {
        // Adding an equal listener twice keeps a single entry.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
