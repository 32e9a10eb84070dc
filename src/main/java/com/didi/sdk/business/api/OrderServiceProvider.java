/*
 * Declares the order type the driver's order service works with, whose state is an int.
 */
package com.didi.sdk.business.api;

/** The driver's orders. */
public interface OrderServiceProvider {

    /** An order with its state. */
    interface Order {
        int getStatus();
    }
}
