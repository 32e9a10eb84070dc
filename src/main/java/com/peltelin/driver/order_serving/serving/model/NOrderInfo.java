/*
 * A plain holder of an order's id, destination coordinates and end-charge flag.
 */
package com.peltelin.driver.order_serving.serving.model;

/** The order a serving page shows: its id, its destination and whether the end-charge policy applies. */
public class NOrderInfo {

    public String mOrderId;
    public double mToLat;
    public double mToLng;
    /** 1 when the end-charge delay policy applies to the order. */
    public int mEndChargePolicy;

    /**
     * Only exactly 1 counts: 0, 2 or any other value gives false.
     */
    public boolean isEndChargePolicySupported() {
        return mEndChargePolicy == 1;
    }
}
