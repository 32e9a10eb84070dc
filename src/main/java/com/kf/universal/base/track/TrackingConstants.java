/*
 * Holds the fixed strings used for analytics: event ids passed to OmegaTracker.trackEvent and keys
 * for its parameter map. The string values, not the constant names, are what gets reported, so
 * editing a value changes the recorded event or field while renaming a constant does not;
 * CAR_LEVEL's value is carlevel, without an underscore.
 */
package com.kf.universal.base.track;

public class TrackingConstants {
    /**
     * Event id strings, grouped by value prefix: kf_bubble_, kf_end_price_ and kf_pay_, followed
     * by four ids prefixed fin_pay_.
     */
    public static class EventIds {
        /**
         * Values mix camelCase segments such as prePay and payIt with snake_case, so they must be
         * copied exactly when reused.
         */
        public static final String BUBBLE_PREPAY_SW           = "kf_bubble_prePay_sw";
        public static final String BUBBLE_PREPAY_MONTHPAY_SW  = "kf_bubble_prePay_monthPay_sw";
        public static final String BUBBLE_PAYWAY_SW           = "kf_bubble_payWay_sw";
        public static final String BUBBLE_PREPAY_AGREE_CK     = "kf_bubble_prePay_agree_ck";
        public static final String BUBBLE_PREPAY_ITEM_CK      = "kf_bubble_prePay_item_ck";
        public static final String BUBBLE_PAYWAY_ITEM_CK      = "kf_bubble_payWay_item_ck";
        public static final String BUBBLE_PREPAY_OK_CK        = "kf_bubble_prePay_ok_ck";
        public static final String BUBBLE_PAYWAY_OK_CK        = "kf_bubble_payWay_ok_ck";
        public static final String END_PRICE_EXPLAIN_SW       = "kf_end_price_explain_sw";
        public static final String END_PRICE_EXPLAIN_CK       = "kf_end_price_explain_ck";
        public static final String END_PRICE_QUESTIONS_SW     = "kf_end_price_questions_sw";
        public static final String END_PRICE_QUESTIONS_CK     = "kf_end_price_questions_ck";
        public static final String PAY_PAYIT_SUCCESS_SW       = "kf_pay_payIt_success_sw";
        public static final String PAY_PAYIT_CK               = "kf_pay_payIt_ck";
        public static final String PAY_PAYWAY_CK              = "kf_pay_payWay_ck";
        public static final String PAY_DEFAULT_CHANNEL        = "kf_pay_default_channel";
        public static final String PAY_GOODS_ICON_CK          = "kf_pay_goods_icon_ck";
        public static final String PAY_GOODS_TAG_SW           = "kf_pay_goods_tag_sw";
        public static final String PAY_BILL_SW                = "kf_pay_bill_sw";
        public static final String PAY_PAGE_BILL_REFUND_CK    = "kf_pay_page_bill_refund_ck";
        public static final String PAY_PAGE_BILL_CK           = "kf_pay_page_bill_ck";
        public static final String PAY_FEEWARNING_SW          = "kf_pay_feewarning_sw";
        public static final String PAY_FEEWARNING_CK          = "kf_pay_feewarning_ck";
        public static final String PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        public static final String PAY_ECONOMIC_CARD_SW        = "kf_pay_economic_card_sw";
        /**
         * Unlike the ids above, these four carry no kf_ prefix.
         */
        public static final String FIN_PAY_XZYF_CASHIER_SW     = "fin_pay_xzyf_cashier_sw";
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
    }

    /**
     * Keys for the map given to OmegaTracker.trackEvent. BUSINESS_ID, ORDER_ID, ORDER_STATUS,
     * CAR_LEVEL and SOURCE are filled by the tracker itself whenever pay parameters are present,
     * overwriting any value the caller put under them.
     */
    public static class ParamKeys {
        // 场景
        public static final String SCENE            = "scene";
        // 订单状态
        public static final String ORDER_STATUS     = "order_status";
        // 订单 bid
        public static final String BUSINESS_ID      = "business_id";
        // 订单 oid
        public static final String ORDER_ID         = "order_id";
        // 车型等级
        public static final String CAR_LEVEL        = "carlevel";
        /**
         * From here down, only SOURCE is filled by the tracker; every other key must be added by
         * the caller to appear in an event.
         */
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String FEE_TIP_TYPE     = "fee_tip_type";
        public static final String IS_FULL_SCREEN   = "is_full_screen";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        /**
         * Not to be confused with the PAY_DEFAULT_CHANNEL event id: this is a parameter key, that
         * is an event name.
         */
        public static final String PAY_CHANNEL      = "pay_channel";
        public static final String TITLE            = "title";
        public static final String CONTRACT_NAME    = "contract_name";
        public static final String TYPE             = "type";
        public static final String STATUS           = "status";
        /**
         * Set by the tracker to 1 for prepay orders and to the order's own source otherwise.
         */
        public static final String SOURCE           = "source";
        public static final String SKU_ID           = "sku_id";
        public static final String SKU_TYPE         = "sku_type";
        public static final String DETAIL_ID        = "detail_id";
        public static final String PAY_TYPE         = "pay_type";
        public static final String PAY_MODEL        = "pay_model";
        public static final String REALNAME_STATUS  = "realname_status";
        public static final String REALNAME_NAME    = "realname_name";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String BILL_STATUS = "bill_status";
    }
}
