/*
 * Extends the order action, bottom action and flag interfaces so one type exposes all their
 * constants, and adds bundle keys, two intent actions and a bill data key.
 */
package com.didi.sdk.business.core.home.util;

/**
 * 订单中的各种常量
 */
public interface OrderConstants extends  OrderActionConstants,BottomActionConstants,FlagConstants{

    /**
     * bundle中的key
     */
    String orderChangeOid = "parameter_order_change_oid";
    /**
     * Unlike the neighbouring bundle keys, this value has no parameter_ prefix.
     */
    String orderPassengerId = "order_passenger_id";
    String newOrderParamsNeeded = "new_order_params_needed";
    String statusChangedBundle = "parameter_status_changed_bundle";
    String receiveMsgDataByPush = "parameter_receive_msg_data_by_push";
    String orderChangeStatus = "parameter_order_change_status";
    String orderStateLoadingBundle = "parameter_order_state_loading_bundle";
    /**
     * 进入详情页
     */
    String goToDetailAction = "driver.intent.action.go.to.detail";
    /**
     * 进入服务页
     */
    String goToServiceAction = "driver.intent.action.go.to.service";
    /**
     * 账单数据的key
     */
    String extraDataOrderBillKey = "extra_data_order_bill_key";
}
