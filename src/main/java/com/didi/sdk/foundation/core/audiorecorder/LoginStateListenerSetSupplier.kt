/*
 * Supplies fresh, concurrent sets for login-state-changed listeners, usable wherever a set factory
 * function is expected.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object LoginStateListenerSetSupplier : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {

    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
        // Adding a null listener throws, since ConcurrentHashMap rejects null keys.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
