/*
 * Action-name strings and a current-order key for order flow events: grab success, status errors
 * and changes, trip finish, loading, cancellation, end of charging, safety dialog and tips, and
 * service-side order changes.
 */
package com.didi.sdk.business.core.home.util;

/**
 * 订单流转相关的
 */

public interface OrderActionConstants {

    /**
     * 当前订单流转的Oid
     */
    String currentOidKey = "current_oid";
    /**
     * 订单抢单成功
     */
    String orderGrabSuccessAction = "action_order_grab_success";
    /**
     * 订单状态出错
     */
    String orderStatusErrorAction = "action_order_status_error";
    /**
     * 订单状态即将发生变化
     */
    String orderStatusPreChangedAction = "action_order_status_pre_changed";
    /**
     * 订单状态发生变化
     */
    String orderStatusChangedAction = "action_order_status_changed";

    /**
     * Follows the same action_order_status_ prefix as its neighbours, for a delete status.
     */
    String orderStatusDeleteAction = "action_order_status_delete";
    /**
     * 行程结束
     */
    String orderFinishSuccessAction = "action_order_finish_success";
    /**
     * 当前订单处于等待状态
     */
    String orderStateLoadingAction = "action_order_state_loading";
    /**
     * 取消订单
     */
    String cancelTripAction = "action_cancel_trip";
    /**
     * 结束计费成功
     **/
    String endChargeSuccessAction = "action_end_charge_success";
    /**
     * 显示订单安全弹窗
     */
    String showOrderSafetyDialogAction = "action_show_order_safety_dialog";

    /**
     * 隐藏订单安全弹窗
     */
    String hideOrderSafetyDialogAction = "action_hidden_order_safety_dialog";

    /**
     * 订单安全提醒
     */
    String showOrderSafetyTipsAction = "action_show_order_safety_tips";

    /**
     * walk订单变化
     */
    String walkOrderModifyByServiceAction = "action_walk_order_modify_by_service";

    /**
     * Uses dots instead of the underscore style of the other actions; any match must use this
     * exact string.
     */
    String getDayInfoAction = "action.get.dayinfo";
}
