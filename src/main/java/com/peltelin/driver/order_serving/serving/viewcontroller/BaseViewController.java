/*
 * Base for a serving page's view controllers: the context and fragment manager come with
 * construction and stay, while the container view and callback arrive in onCreate and the order in
 * onOrderInfo. onDestroy clears those three, so they are null before onCreate and after onDestroy.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peltelin.driver.order_serving.serving.ServingCallback;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * A serving page's view controller: holds the page's container view and callback from onCreate
 * to onDestroy, and the order it was last given.
 */
public class BaseViewController implements ViewController {

    protected final Context mContext;
    protected final FragmentManager mFragmentManager;
    protected View mContainerView;
    protected ServingCallback mCallback;
    protected NOrderInfo mOrderInfo;

    public BaseViewController(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    @Override
    public void onCreate(View containerView, ServingCallback callback) {
        mContainerView = containerView;
        mCallback = callback;
    }

    /**
     * Subclasses that override this must call super for mOrderInfo to be kept; args are not read
     * here.
     */
    protected void onOrderInfo(NOrderInfo orderInfo, Bundle args) {
        mOrderInfo = orderInfo;
    }

    /** Takes no key. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        // Dropping these references lets the page's views and callback be released once the
        // controller is destroyed.
        mContainerView = null;
        mCallback = null;
        mOrderInfo = null;
    }
}
