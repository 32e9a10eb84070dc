/*
 * Supplies fresh, thread-safe sets for registering duration listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetSupplier : () -> MutableSet<AudioRecordDurationListener> {

    /**
     * Each call returns a new empty set, so holders never share registrations.
     */
    override fun invoke(): MutableSet<AudioRecordDurationListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
