/*
 * Stand-in for the pay SDK's UnionPay screen, a billing service: it takes no payment. It reports
 * "cancel" to the callback set by setUpCallback and closes, unless setPayResult, its API for tests
 * and tries, set another result for the next payment.
 */
package com.kf.universal.pay.sdk.method.unionpay;

import android.app.Activity;
import android.os.Bundle;

public class UnionPayTransparentActivity extends Activity {

    private static final String CANCEL = "cancel";

    private static volatile IUPPayCallBack callBack;
    private static volatile String nextResult = CANCEL;

    public static void setUpCallback(IUPPayCallBack upCallBack) {
        callBack = upCallBack;
    }

    /** The result the next payment reports; later ones report "cancel" again. */
    public static void setPayResult(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult;
        nextResult = CANCEL;
        IUPPayCallBack upCallBack = callBack;
        if (upCallBack != null) {
            upCallBack.onResult(result);
        }
        finish();
    }
}
