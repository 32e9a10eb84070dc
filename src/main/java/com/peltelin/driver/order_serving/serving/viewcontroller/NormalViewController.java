/*
 * Plain controller that hands every lifecycle and order step to BaseViewController, adding only
 * ApiLogger info lines at create and destroy.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.api.ApiLogger;
import com.peltelin.driver.order_serving.serving.ServingCallback;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

public class NormalViewController extends BaseViewController {

    public NormalViewController(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    public void onCreate(View containerView, ServingCallback callback) {
        // Base setup runs first, so the log line is written only if it returns without throwing.
        super.onCreate(containerView, callback);
        ApiLogger.getInstance().info("NormalViewController onCreate");
    }

    @Override
    protected void onOrderInfo(NOrderInfo orderInfo, Bundle args) {
        // Override adds nothing; order info handling stays entirely in the base class.
        super.onOrderInfo(orderInfo, args);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the destroy log line.
        super.onDestroy();
        ApiLogger.getInstance().info("NormalViewController onDestroy");
    }
}
