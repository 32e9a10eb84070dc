/*
 * Supplies fresh, concurrent sets for the order-serving manager's order-or-state-changed
 * listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OrderOrStateListenerSetSupplier : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {

    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
        // Iterating while another thread adds or removes a listener never throws, though the
        // iteration may miss that change.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
