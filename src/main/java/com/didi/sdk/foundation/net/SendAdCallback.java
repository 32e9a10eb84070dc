/*
 * Because its type argument is Object, NetRequestService reads the body as text and passes it here
 * unused; a failure logs the errno and errmsg that NetRequestService set.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.ApiLogger;

/** Logs how an ad track request went; its body is not used. */
public class SendAdCallback implements NetRequestCallback<Object> {

    private static final String TAG = "SendAdCallback";

    @Override
    public void onReceiveResponse(String url, Object response) {
        ApiLogger.getInstance().info(TAG, "ad track sent: " + url);
    }

    @Override
    public void onReceiveError(String url, BaseNetResponse response) {
        ApiLogger.getInstance().error(TAG, "ad track failed: " + url + " " + response.errno + " " + response.errmsg);
    }
}
