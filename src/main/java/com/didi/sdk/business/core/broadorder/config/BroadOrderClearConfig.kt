/*
 * Asks BroadCacheFixApollo on every call; nothing is kept here.
 */
package com.didi.sdk.business.core.broadorder.config

import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo

/** Whether an expired broadcast order is cleared rather than shown again: its toggle says. */
object BroadOrderClearConfig {

    @JvmStatic
    fun isAllowClear(): Boolean = BroadCacheFixApollo.allowClearWhenMemoryExpired()
}
