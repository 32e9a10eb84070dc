/*
 * Supplies fresh, concurrent sets for microphone permission check callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetSupplier : () -> MutableSet<MicPermissionCheckCallback> {
    override fun invoke(): MutableSet<MicPermissionCheckCallback> {
        // The Boolean map values only mark presence, and duplicate callbacks collapse by equals
        // and hashCode.
        return Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }
}
