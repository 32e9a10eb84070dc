/*
 * Every code other than CODE_CONNECTED counts as offline for the broadcast, which
 * LocalBroadcastManager keeps inside the app's process. Only CODE_CONNECTED and CODE_KICKED_OFF
 * change the notification; any other code leaves it as it was.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * Tells the app of each change of the push connection with a broadcast and the notification; after
 * a kick-off it asks for a new push ticket and connects again, or clears the notification.
 */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {

    /** The answer to a push ticket request. */
    interface Callback {
        fun onSuccess()
        fun onError(code: Int)
    }

    override fun onConnectionRsp(code: Int) {
        val connected = code == TPushManager.CODE_CONNECTED
        val action = if (connected) PushConstants.ACTION_PUSH_CONNECTED else PushConstants.ACTION_LINK_STATE_OFFLINE
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
        if (connected) {
            DiPushCenter.showPushConnectedNotification()
        } else if (code == TPushManager.CODE_KICKED_OFF) {
            // The connecting notification goes up before the ticket request so it covers the wait;
            // the callback may come later, on whatever thread PushFlavorConfig uses.
            DiPushCenter.showPushConnectingNotification()
            PushFlavorConfig.addPushOnKickOffError(object : Callback {
                override fun onSuccess() = DiPushCenter.start()

                override fun onError(code: Int) {
                    PushConnService.info(TAG, "no push ticket: $code")
                    DiPushCenter.clearAllPushNotification()
                }
            })
        }
    }

    private companion object {
        const val TAG = "PushConnStateListener -> "
    }
}
