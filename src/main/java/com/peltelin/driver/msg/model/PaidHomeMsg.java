/*
 * Parses a payment push into a home message, stamps it with the current driver's uid and
 * broadcasts it locally as ACTION_GET_PAYMENT with the order id, pay status and status text. A
 * static last order id stops repeat broadcasts for an order that is being served.
 */
package com.peltelin.driver.msg.model;

import android.content.Intent;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.OrderServing;
import com.didi.sdk.foundation.tools.DimenUtils;
import com.didi.sdk.tools.utils.StringUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PaidHomeMsg extends HHHomeMsg {
    // Last order id whose payment was broadcast while the order was being served.
    private static String lastPaidOrderId = "";

    /**
     * Stays 1 when the push has no pay_status, since Gson keeps the field initializer.
     */
    @SerializedName("pay_status")
    public int mPayStatus = 1;

    @SerializedName("pay_status_txt")
    public String mPayStatusText;

    public static PaidHomeMsg parseAndBroadcast(String json) throws JsonSyntaxException {
        PaidHomeMsg msg = new Gson().fromJson(json, PaidHomeMsg.class);
        if (msg != null) {
            msg.mUid = DriverInfoService.getInstance().getUid();
            String orderId = msg.mOid;
            ApiLogger.getInstance().log("kPushMessageTypeDriverMsgPayReq_VALUE oid: " + orderId);
            // Empty ids always broadcast; other ids are compared ignoring case. E.g. pushes A, A,
            // B while only A is served: the first A broadcasts and is remembered, the second A is
            // skipped, and B broadcasts but A stays remembered.
            if (StringUtils.isEmpty(orderId) || !orderId.equalsIgnoreCase(lastPaidOrderId)) {
                Intent intent = new Intent("ACTION_GET_PAYMENT");
                intent.putExtra("params_oid", orderId);
                intent.putExtra("params_pay_status", msg.mPayStatus);
                String payStatusText = msg.mPayStatusText;
                if (StringUtils.isEmpty(payStatusText)) {
                    // Falls back to a local string when the push carries no status text.
                    payStatusText = DimenUtils.getString(R.string.hh_main_trip_end_order_pay);
                }
                intent.putExtra("params_pay_type_txt", payStatusText);
                LocalBroadcastManager.getInstance(ContextProviderService.getInstance().getContext()).sendBroadcast(intent);
                if (OrderServing.getOrder(orderId) != null) {
                    lastPaidOrderId = orderId;
                }
            }
        }
        return msg;
    }
}
