/*
 * Counts request retries against a ceiling that a remote toggle sets. The constructor registers a
 * toggle listener, and each callback rewrites the ceiling: the experiment parameter when the
 * toggle allows, otherwise zero. Until the listener runs, the ceiling stays 0, so no retry is
 * allowed. Callers check needRetry, call retry after each attempt, and call retryFinish to start a
 * new cycle. Both fields are volatile.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle

class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    @Volatile
    private var currentRetryCount = 0

    @Volatile
    private var retryMaxCount = 0

    init {
        ToggleServiceLocator.getInstance().getToggle(
            apolloName,
            object : ToggleServiceProvider.ToggleListener {
                override fun onToggleChanged(toggle: IToggle) {
                    retryMaxCount = if (toggle.allow()) {
                        // If the experiment lacks the key, the ceiling falls back to five.
                        toggle.getExperiment().getParam(
                            retryTimesApolloKey,
                            DEFAULT_RETRY_MAX_COUNT
                        )
                    } else {
                        NO_RETRY_MAX_COUNT
                    }
                }

            })
    }

    /**
     * 重试次数累加1次
     */
    fun retry() {
        currentRetryCount++
    }

    /**
     * 是否需要重试
     * @return true 可以重试
     */
    fun needRetry(): Boolean {
        // Strict comparison: with a ceiling of 5, counts 0 to 4 return true, giving five retries
        // per cycle.
        return currentRetryCount < retryMaxCount
    }

    /**
     * 停止并重置计数
     */
    fun retryFinish() {
        currentRetryCount = 0
    }

    companion object {
        // 默认的重试次数
        private const val DEFAULT_RETRY_MAX_COUNT = 5
        private const val NO_RETRY_MAX_COUNT = 0
    }
}
