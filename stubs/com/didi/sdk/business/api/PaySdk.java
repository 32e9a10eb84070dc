/*
 * Stand-in for the pay SDK, a billing service: it keeps the config it is given and takes no
 * payment, so every order stays unpaid. pay hands an order to the pay method of its channel
 * (UnionPayMethod for 209), whose own screen answers.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.kf.universal.pay.sdk.method.internal.PayMethod;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod;

public final class PaySdk {

    private static final PaySdk INSTANCE = new PaySdk();

    private volatile PayApi.PayConfig payConfig;

    public static PaySdk getInstance() {
        return INSTANCE;
    }

    public void setPayConfig(PayApi.PayConfig config) {
        payConfig = config;
    }

    public PayApi.PayConfig getPayConfig() {
        return payConfig;
    }

    /** Starts paying the order through the channel's method; false when no method takes it. */
    public boolean pay(Context context, int channelId, PrepayInfo info, PayMethod.CallBack callBack) {
        PayMethod method = new UnionPayMethod<PrepayInfo>(context);
        if (method.getChannelID() != channelId || !method.checkPaySupport(info) || !method.checkDataValid(info)) {
            return false;
        }
        method.setCallBack(callBack);
        method.dopay(info);
        return true;
    }
}
