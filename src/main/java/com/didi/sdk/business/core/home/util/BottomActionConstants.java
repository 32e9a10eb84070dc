/*
 * Action-name strings for order events: a bottom bar click and cancellation by the passenger or by
 * the driver.
 */
package com.didi.sdk.business.core.home.util;

public interface BottomActionConstants {
    /**
     * 底部条点击
     */
    String orderBottomClickAction = "action_order_bottom_click";

    /**
     *乘客取消订单
     */
    String orderCancelByPassengerAction = "action_order_cancel_by_passenger";
    /**
     *司机取消订单
     */
    String orderCanceledByDriverAction = "action_order_canceled_by_driver";
}
