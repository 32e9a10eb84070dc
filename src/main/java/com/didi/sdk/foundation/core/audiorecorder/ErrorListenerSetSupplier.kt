/*
 * Supplies fresh, concurrent sets for registering error listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetSupplier : () -> MutableSet<AudioRecordErrorListener> {

    override fun invoke(): MutableSet<AudioRecordErrorListener> {
        // Iteration never throws ConcurrentModificationException when listeners change
        // mid-dispatch.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
