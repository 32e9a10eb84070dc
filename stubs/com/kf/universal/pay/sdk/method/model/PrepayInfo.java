/*
 * Stand-in for the pay SDK's prepay info: what the pay server hands a pay method for one order;
 * for UnionPay, the order info its payment screen takes.
 */
package com.kf.universal.pay.sdk.method.model;

public class PrepayInfo {

    public UnionPayParams unionPayParams;

    public static class UnionPayParams {
        private final String orderInfo;

        public UnionPayParams(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public String orderInfo() {
            return orderInfo;
        }
    }
}
