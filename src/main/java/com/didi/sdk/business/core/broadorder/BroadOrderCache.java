/*
 * Holds the open broadcast order, set by BroadOrderManager in the same package, and closes it by
 * id when its strive result comes.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

/** The broadcast order that is open: kept from when it is handled until its strive result. */
public class BroadOrderCache {

    private volatile BroadOrder order;

    /** The open order, or null. */
    public BroadOrder getOrder() {
        return order;
    }

    void setOrder(BroadOrder order) {
        this.order = order;
    }

    /** The strive for the order is over: it closes, and the manager's listeners hear the result. */
    public void setStriveResult(BroadOrderStriveResult result) {
        // Cleared before the listeners are told, so a listener reading isEnabled already sees the
        // order closed.
        clear(result.getOrderId());
        BroadOrderManager.getInstance().notifyStriveResult(result);
    }

    /** Closes the open order when it has the id. */
    public void clear(String orderId) {
        BroadOrder open = order;
        // Only the order with the matching id closes: a result for an old order leaves a newer
        // open order in place.
        if (open != null && open.getOrderId().equals(orderId)) {
            order = null;
        }
    }
}
