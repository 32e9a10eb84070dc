/*
 * Holds the order being served, which only code in the serving package can set, and gives its id.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.ServingOrder;

/** Keeps the order being served now. */
public class ServingOrderCache implements OrderCache {

    private volatile ServingOrder servingOrder;

    public ServingOrder getServingOrder() {
        return servingOrder;
    }

    void setServingOrder(ServingOrder order) {
        servingOrder = order;
    }

    @Override
    public String getCurrentOrderId() {
        // Read once so the null check and getOrderId use the same order.
        ServingOrder order = servingOrder;
        return order != null ? order.getOrderId() : null;
    }
}
