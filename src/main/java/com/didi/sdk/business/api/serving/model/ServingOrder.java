/*
 * Holds the id of a served order; isValid is false for a null or empty id.
 */
package com.didi.sdk.business.api.serving.model;

/** An order the driver is serving. */
public class ServingOrder {

    private final String orderId;

    public ServingOrder(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /** An order with an id. */
    public boolean isValid() {
        return orderId != null && !orderId.isEmpty();
    }
}
