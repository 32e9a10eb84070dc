package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object BroadcastUtils {

    /** Registers the receiver for the app's in-process broadcasts of the action. */
    @JvmStatic
    fun register(receiver: BroadcastReceiver, action: String) {
        LocalBroadcastManager.getInstance(SpiDepsApi.getAppContext()).registerReceiver(receiver, IntentFilter(action))
    }
}
