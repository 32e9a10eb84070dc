/*
 * Supplies fresh, concurrent sets for recording upload listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetSupplier : () -> MutableSet<AudioRecordUploadListener> {
    /**
     * Returns a new set per call, and removing listeners during iteration never throws.
     */
    override fun invoke(): MutableSet<AudioRecordUploadListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
