/*
 * Removes one order, by its id, from the order cache held by BroadOrderManager's instance. It does
 * so only while BroadCacheFixApollo.allowClearWhenGlobalPushResult() returns true; otherwise the
 * cached entry stays.
 */
package com.didi.sdk.business.core.broadorder.push

import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo

/** Clears the cached broadcast order once the order's outcome is known elsewhere, when its toggle allows. */
object BroadOrderPushCleaner {

    @JvmStatic
    fun clearWhenGlobalPushResult(orderId: String) {
        if (BroadCacheFixApollo.allowClearWhenGlobalPushResult()) {
            BroadOrderManager.getInstance().orderCache.clear(orderId)
        }
    }
}
