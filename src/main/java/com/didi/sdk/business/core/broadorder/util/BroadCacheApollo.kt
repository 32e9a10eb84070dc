/*
 * Tracks the broadcast-message cache expiry from a remote toggle. Initialization subscribes to
 * changes and reads the current value once. Each refresh overwrites the stored seconds and logs
 * them, and callers read the value in milliseconds.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didichuxing.apollo.sdk.IToggle

/**
 * @desc 描述：广播消息缓存逻辑相关
 */
object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"

    /**
     * Fallback given to getParam: 3600 seconds, which reads back as 3,600,000 ms.
     */
    private const val MAX_ORDER_LIFE_SECOND = 60 * 60
    private var cacheExpireTimeSecond: Int = 0

    init {
        val toggle = ToggleServiceLocator.getInstance()
            .getToggle("kfdriver_broadorder_cache",
                ToggleServiceProvider.ToggleListener { refreshConfig(it) })
        refreshConfig(toggle)
    }

    /**
     * 缓存过期时间（毫秒）
     */
    @JvmStatic
    fun getCacheExpireTimeMs() = cacheExpireTimeSecond * 1000L

    private fun refreshConfig(toggle: IToggle) {
        cacheExpireTimeSecond =
            toggle.getExperiment().getParam("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        ApiLogger.getInstance().info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
