/*
 * Supplies fresh, concurrent sets for the order-serving manager's travel-serving-state-changed
 * listeners, invoked as a no-argument function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TravelServingListenerSetSupplier : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {

    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
        // Adding null throws NullPointerException because the backing ConcurrentHashMap forbids
        // null keys.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
