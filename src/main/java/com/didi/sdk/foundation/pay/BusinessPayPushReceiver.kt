/*
 * Handles pay push messages: a message whose order id is non-empty and differs from the last
 * recorded id goes to the shared pay handler, then every registered pay listener is told the order
 * was paid. The last id lives in companion state shared by all instances.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayPushHandler
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.tools.DimenUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    public override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // 订单号有效且与上次推送的不同时才处理
        val oid = Wire.get(msg.oid, "")
        if (validOrderId(oid)) {
            // An id not found among serving orders is not recorded, so later pushes with that id
            // are handled again.
            refreshLatestOid(oid)

            PayPushHandler.getInstance().handlePayMsg(msg)

            // dispatch
            dispatchGotPaied(oid)
        }
    }

    companion object {

        private var sLastPushPayMsgOid = ""

        private fun validOrderId(orderId: String?): Boolean {
            return !TextUtils.isEmpty(orderId) && !TextUtils.equals(orderId, sLastPushPayMsgOid)
        }

        // 仅当服务中订单存在时记录该订单号
        private fun refreshLatestOid(oid: String) {
            val order = OrderServingService.getInstance()
                    .getServingOrders()
                    .getOrder(oid)
            if (order != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val paidMessage = DimenUtils.getString(R.string.has_paied)
            // Each listener gets success as true with the localized paid text.
            for (listener in PayServiceProviderImpl.listeners) {
                listener.onPayResult(oid, true, paidMessage)
            }
        }
    }
}
