/*
 * Handles a payment push for one order: logs its oid, shows a toast on the main thread, and passes
 * the message on as JSON to PaidHomeMsg.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.Schedulers
import com.google.gson.Gson
import com.peltelin.driver.R
import com.peltelin.driver.msg.model.PaidHomeMsg

/** Tells the driver of a passenger's payment, and broadcasts it in the app through PaidHomeMsg. */
class PayPushHandler private constructor() {

    fun handlePayMsg(msg: DriverMsgPayReq) {
        ApiLogger.getInstance().info(TAG, "paid: ${msg.oid}")
        // Posted so the toast is shown on the main thread, whatever thread calls handlePayMsg.
        Schedulers.executeOnMainThread { ToastService.getInstance().showToast(DimenUtils.getString(R.string.has_paied)) }
        // Gson turns the message into JSON, the form that PaidHomeMsg.parseAndBroadcast takes.
        PaidHomeMsg.parseAndBroadcast(Gson().toJson(msg))
    }

    companion object {
        private const val TAG = "PayPushHandler"
        private val INSTANCE = PayPushHandler()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
