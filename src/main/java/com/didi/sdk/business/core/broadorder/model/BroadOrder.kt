package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo

/** A broadcast order offered to the driver; it expires once kept longer than the cache toggle allows. */
class BroadOrder(val orderId: String, val receivedTime: Long = System.currentTimeMillis()) {

    /**
     * Wall-clock elapsed time is compared with >=, so an order received at 1000 with a limit of
     * 30000 is expired from 31000 on.
     */
    val isExpired: Boolean
        get() = System.currentTimeMillis() - receivedTime >= BroadCacheApollo.getCacheExpireTimeMs()
}
