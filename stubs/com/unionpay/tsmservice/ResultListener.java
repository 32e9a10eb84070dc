/*
 * Stand-in for UnionPay's TSM client: what the app hears back from a TSM request.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;

public interface ResultListener {

    void onResult(Bundle result);

    void onError(String errorCode, String errorDesc);
}
