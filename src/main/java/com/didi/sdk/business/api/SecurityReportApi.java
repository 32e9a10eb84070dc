/*
 * Declares the calls to the security SDK: init with the application, one report per order event
 * keyed by order id, a token lookup by key, and an event tracker for custom events and touches.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.view.MotionEvent;

/** Reports what happens to orders to the security SDK. */
public interface SecurityReportApi {

    void init(Application application);

    void reportGrabOrderJoin(String orderId);

    void reportGrabOrder(String orderId);

    void reportRefuseOrder(String orderId);

    void reportSpeedOrder(String orderId);

    void reportStartCharge(String orderId);

    void reportStopCharge(String orderId);

    String getSecurityToken(String key);

    EventTracker getEventTracker();

    interface EventTracker {
        void flush();

        void reportCustomEvent(String value);

        void recordTouch(MotionEvent event);
    }
}
