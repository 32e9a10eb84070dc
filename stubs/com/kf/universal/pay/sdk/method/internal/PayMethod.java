/*
 * Stand-in for the pay SDK's pay method: one pay channel, run in the context it was made with,
 * reporting to the callback the pay SDK hands it.
 */
package com.kf.universal.pay.sdk.method.internal;

import android.content.Context;

import com.kf.universal.pay.sdk.method.model.PrepayInfo;

public abstract class PayMethod {

    protected Context mContext;
    protected CallBack mCallBack;

    public PayMethod(Context context) {
        mContext = context;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public abstract int getChannelID();

    public abstract <T> boolean checkPaySupport(T payParam);

    public abstract <T> boolean checkDataValid(T payParam);

    public abstract void dopay(PrepayInfo payParam);

    public abstract int getRequestCodeForSign();

    public interface CallBack {
        void onSuccess();

        void onFail(int code, String msg);
    }
}
