/*
 * Routes all calls through LocalBroadcastManager, fetched from the app context each time, so
 * intents never leave the app's process.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object BroadcastUtils {

    private fun manager() = LocalBroadcastManager.getInstance(SpiDepsApi.getAppContext())

    /** Registers the receiver for the app's in-process broadcasts of the actions. */
    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        // With no actions the filter matches nothing and the receiver never fires.
        actions.forEach(filter::addAction)
        manager().registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        manager().unregisterReceiver(receiver)
    }

    /** Sends the app's in-process broadcast of the action, with the extras that fill puts in. */
    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(action: String, fill: (Intent) -> Unit = {}) {
        // fill runs on the new Intent before it is sent; receivers get it later on the main
        // thread.
        manager().sendBroadcast(Intent(action).also(fill))
    }
}
