/*
 * Reconciles order state whenever the app turns active, one second later on the main thread. A
 * valid cached serving order that is not being served is cleared from push and cancelled.
 * Otherwise, a broad order is checked, but only while the feature is enabled and no activity is in
 * front. Entering the inactive state only logs.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppStateChecker
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.ServingOrderCache
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.business.core.broadorder.config.BroadOrderClearConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.push.BroadOrderPushCleaner
import com.didi.sdk.tools.utils.Schedulers

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    companion object {
        private const val TAG: String = "BroadOrderRecovery"
    }

    override fun onForegroundStateChanged(state: Int) {
        if (state == AppStateServiceProvider.STATE_ACTIVE) {
            ApiLogger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            val runnable: () -> Unit = {
                val servingService: OrderServingService = OrderServingService.getInstance()
                val orderCache: ServingOrderCache = servingService.orderCache
                val servingOrder: ServingOrder? = orderCache.servingOrder
                if (servingOrder != null && servingOrder.isValid && servingService.isServing == false) {
                    // Push state for the order is cleared before the cancel is dispatched.
                    BroadOrderPushCleaner.clearWhenGlobalPushResult(servingOrder.orderId)
                    servingService.orderDispatcher.cancelOrder(servingOrder.orderId)
                } else {
                    val broadOrderManager: BroadOrderManager = BroadOrderManager.getInstance()
                    val appStateChecker = AppStateChecker.getInstance();
                    val contextProviderService = ContextProviderService.getInstance()
                    if (broadOrderManager.isEnabled && appStateChecker.isActivityForeground(contextProviderService.activity as Activity) == false) {
                        // An expired order is closed only when the clear config allows it, by
                        // storing a strive result built from its order id. Otherwise the cached
                        // order, expired or not, goes back to handleBroadOrder.
                        if (BroadOrderClearConfig.isAllowClear() && broadOrderManager.orderCache.order.isExpired) {
                            ApiLogger.getInstance().info(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                            broadOrderManager.orderCache.setStriveResult(BroadOrderStriveResult(broadOrderManager.orderCache.order.orderId))
                        } else {
                            broadOrderManager.handleBroadOrder(broadOrderManager.orderCache.order)
                        }
                    }
                }
            }

            // The checks run 1000 ms after the callback, so they read the cache and the foreground
            // activity as they stand then.
            Schedulers.executeOnMainThreadDelay(runnable, 1000L)
        } else {
            ApiLogger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }


}
