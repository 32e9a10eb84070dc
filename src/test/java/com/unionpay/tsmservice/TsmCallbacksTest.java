/*
 * Robolectric tests for two callbacks of the TSM service package. BundleResultCallback turns a raw
 * result Bundle into a typed one for a ResultListener, and MessageHandlerCallback is what a
 * Handler uses to route messages to TsmService. The first test feeds bundles built by raw and
 * records what reaches the listener. The second posts messages on the main looper and idles it, so
 * they are handled before the check.
 */
package com.unionpay.tsmservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.unionpay.tsmservice.data.ErrorCodes;
import com.unionpay.tsmservice.result.CheckPhoneNumberResult;
import com.unionpay.tsmservice.result.DecryptPushMessageResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsmCallbacksTest {

    @Test
    public void bundleResultCallbackTypesPhoneAndPushResultsAndPassesErrorsOn() throws Exception {
        List<Bundle> results = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(Bundle result) {
                results.add(result);
            }

            @Override
            public void onError(String errorCode, String errorDesc) {
                errors.add(errorCode + " " + errorDesc);
            }
        };
        TsmService service = new TsmService();
        // With 1001 as third argument, the result JSON is expected to come back as a
        // CheckPhoneNumberResult under result; with 2001, as a DecryptPushMessageResult.
        new BundleResultCallback(service, listener, 1001)
                .onResult(raw("{\"phoneNumber\":\"13800000000\",\"verifyMsg\":\"ok\",\"verifyStatus\":\"1\"}"));
        new BundleResultCallback(service, listener, 2001).onResult(raw("{\"decryptMessage\":\"hello\"}"));
        Bundle failed = new Bundle();
        failed.putString("errorCode", ErrorCodes.TsmCode10019);
        failed.putString("errorDesc", "no card");
        // A bundle holding errorCode and errorDesc instead of a result is expected to go to
        // onError with that code and description.
        new BundleResultCallback(service, listener, 3001).onResult(failed);
        // A direct onError call is expected to reach the listener as is.
        new BundleResultCallback(service, listener, 1001).onError(ErrorCodes.TsmCode10020, "busy");

        assertEquals(2, results.size());
        CheckPhoneNumberResult phone = results.get(0).getParcelable("result");
        assertEquals(Arrays.asList("13800000000", "ok", "1"),
                Arrays.asList(phone.getPhoneNumber(), phone.getVerifyMsg(), phone.getVerifyStatus()));
        DecryptPushMessageResult push = results.get(1).getParcelable("result");
        assertEquals("hello", push.getDecryptMessage());
        // Each typed result is expected to carry Code10000 as its errorCode and to lose the
        // interfaceId of the raw bundle.
        for (Bundle result : results) {
            assertEquals(ErrorCodes.Code10000, result.getString("errorCode"));
            assertFalse(result.containsKey("interfaceId"));
        }
        assertEquals(Arrays.asList("10019 no card", "10020 busy"), errors);
    }

    /**
     * A raw bundle in the shape the first test feeds: an interfaceId, and the result as a JSON
     * string.
     */
    private static Bundle raw(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("interfaceId", "id");
        bundle.putString("result", json);
        return bundle;
    }

    @Test
    public void messageHandlerCallbackRoutesMessagesZeroAndOne() {
        List<String> handled = new ArrayList<>();
        TsmService service = new TsmService() {
            @Override
            public void handleMessageZero() {
                handled.add("zero");
            }

            @Override
            public void handleMessageOne() {
                handled.add("one");
            }
        };
        // The callback serves as the Handler's Callback, so it sees each message before the
        // Handler's own handleMessage.
        Handler handler = new Handler(Looper.getMainLooper(), new MessageHandlerCallback(service));
        handler.sendEmptyMessage(1);
        // Message 2 is expected to be ignored, while 1 and 0 reach their service methods in the
        // order sent.
        handler.sendEmptyMessage(2);
        handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("one", "zero"), handled);
    }
}
