/*
 * Supplies fresh, concurrent sets for TtsService listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TtsListenerSetSupplier : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
    /**
     * Each call returns a new empty set, and adds, removes and iteration need no external locking.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
