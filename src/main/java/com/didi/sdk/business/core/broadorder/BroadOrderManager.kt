/*
 * Keeps one open broadcast order in its cache and fans out new orders and strive results to
 * listeners; handleBroadOrder opens an order, and BroadOrderCache.setStriveResult closes it and
 * calls notifyStriveResult.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import java.util.concurrent.CopyOnWriteArrayList

/** The broadcast order offered to the driver: handled orders are kept open and shown by the listeners. */
class BroadOrderManager private constructor() {

    /** Hears the broadcast orders to show and the strive results that close them. */
    interface Listener {
        fun onBroadOrder(order: BroadOrder)
        fun onStriveResult(result: BroadOrderStriveResult)
    }

    val orderCache = BroadOrderCache()
    /**
     * CopyOnWriteArrayList, so listeners may be added or removed while an order or result is being
     * sent out.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    /** On while a broadcast order is open. */
    val isEnabled: Boolean
        get() = orderCache.order != null

    /** The order is open and shown to the driver. */
    fun handleBroadOrder(order: BroadOrder) {
        // A new order replaces any order still open, and it is stored before listeners hear of it,
        // so they already see isEnabled true.
        orderCache.setOrder(order)
        listeners.forEach { it.onBroadOrder(order) }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyStriveResult(result: BroadOrderStriveResult) {
        listeners.forEach { it.onStriveResult(result) }
    }

    companion object {
        private val INSTANCE = BroadOrderManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
