/*
 * Query interface for a serving order that joins the ImOrder and Order contracts, redeclares
 * getOrderType and getStatus from them, and adds flag checks, start and end points, route
 * readiness and a countdown.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

public interface ServingStatusProvider extends IMServiceProvider.ImOrder, OrderServiceProvider.Order {

    /**
     * STATUS_SERVING and TYPE_DEFAULT share the value 1, so compare each against the field it
     * belongs to.
     */
    int STATUS_NONE                                         = 0;
    int STATUS_SERVING                                      = 1;
    int TYPE_DEFAULT                                        = 1;

    String getTicketId();

    @Override
    int getOrderType();

    String getOrderId();

    @Override
    int getStatus();

    boolean isDriverArrived();

    boolean isPauseable();

    boolean isPaused();

    boolean isTripStarted();

    boolean isWaitingPay();

    boolean isRefunded();

    boolean isVip();

    boolean isPriority();

    boolean isPayOnline();

    boolean isCarpool();

    int getCarLevel();

    int getPassengerCount();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    boolean isRouteReady();

    boolean isTimeout();

    boolean isShowTip();

    boolean isCancelable();
    
    boolean isSafeMode();

    Countdown getCountdown();

    boolean isNightMode();

    boolean isSupported();

    /**
     * Returned by getCountdown; it reports whether the countdown has expired and the time left in
     * milliseconds.
     */
    interface Countdown {

        boolean isExpired();

        long getRemainingMillis();
    }
}
