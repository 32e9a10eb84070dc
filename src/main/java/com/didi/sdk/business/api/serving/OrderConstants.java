/*
 * String keys for orders: Params holds the names of order fields and flags, and Actions holds
 * action names for order events such as finishing, cancelling and status changes.
 */
package com.didi.sdk.business.api.serving;

public interface OrderConstants {

    interface Keys {

        /**
         * Most values start with params_ or order_, but O_STATE, IS_ORDER_PRE_FINISHED and
         * IM_PRODUCT_ID do not, so always use the constants.
         */
        interface Params {

            String OID      = "params_oid";
            String DATA     = "params_data";
            String PAY_STATUS = "params_pay_status";
            String TRAVEL_ID = "params_travel_id";
                    String BUSINESS_ID = "order_business_id";
                    String PASSENGER_ID = "order_passenger_id";
                    String O_STATE      = "o_state";
                    String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
                    String IM_PRODUCT_ID = "im_product_id";
        }

        /**
         * ACTION_GET_PAYMENT's value is upper case, unlike the other actions.
         */
        interface Actions {

            String ACTION_FINISH_SUCCESS  = "action_order_finish_success";
            String ACTION_STATUS_ERROR    = "action_order_status_error";
            String ACTION_STATUS_CHANGED     = "action_order_status_changed";
            String ACTION_GET_PAYMENT     = "ACTION_GET_PAYMENT";
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }
    }
}
