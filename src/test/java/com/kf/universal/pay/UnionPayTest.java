/*
 * Drives PaySdk with method 209 three times on one activity. Each time it checks that the
 * transparent pay screen is started with the order id, then runs that screen so its outcome
 * reaches the callback. The static result on UnionPayTransparentActivity is the shared state, and
 * it must be set before the screen is built.
 */
package com.kf.universal.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.sdk.business.api.PaySdk;
import com.kf.universal.pay.sdk.method.internal.PayMethod;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.method.unionpay.UnionPayTransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnionPayTest {

    @Test
    public void unionPayStartsItsScreenWithTheOrderAndReportsCancelSuccessOrFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> reported = new ArrayList<>();
        PayMethod.CallBack callBack = new PayMethod.CallBack() {
            @Override
            public void onSuccess() {
                reported.add("success");
            }

            @Override
            public void onFail(int code, String msg) {
                reported.add("fail " + code);
            }
        };
        PrepayInfo info = new PrepayInfo();
        // This order id is what the screen receives as its "orderInfo" extra.
        info.unionPayParams = new PrepayInfo.UnionPayParams("order-9");
        // The screen answers "cancel" unless the next result is set.
        for (String result : Arrays.asList(null, "success", "error")) {
            if (result != null) {
                // Static, so it must be set before the screen below is created.
                UnionPayTransparentActivity.setPayResult(result);
            }
            // pay returns true when it has started the screen.
            assertTrue(PaySdk.getInstance().pay(activity, 209, info, callBack));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(UnionPayTransparentActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("order-9", started.getStringExtra("orderInfo"));
            // Building and setting up the screen is what sends its result to the callback.
            Robolectric.buildActivity(UnionPayTransparentActivity.class, started).setup();
        }
        // Cancel is reported as fail 1 and error as fail 5.
        assertEquals(Arrays.asList("fail 1", "success", "fail 5"), reported);
    }
}
