/*
 * Stand-in for the Casper SDK's logger: writes to android.util.Log and hands each tracked event
 * to the tracker the host set, if any.
 */
package com.didi.casper.core.base.protocol

import android.util.Log

object ErrorLogger {

    private const val TAG = "Casper"

    var tracker: ((String, Map<String, Any?>) -> Unit)? = null

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun log(t: Throwable) {
        Log.e(TAG, t.message, t)
    }

    fun track(event: String, params: Map<String, Any?>) {
        Log.i(TAG, "$event $params")
        tracker?.invoke(event, params)
    }
}
