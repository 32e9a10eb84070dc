package com.didi.sdk.business.api.serving;

/** The order being served now. */
public interface OrderCache {

    /** The id of the order being served now, or null. */
    String getCurrentOrderId();
}
