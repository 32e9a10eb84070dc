/*
 * Supplies the order-selector tab list, which here holds only HH_SELECTOR.
 */
package com.didi.sdk.business.core.orderselector

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class FlavorConfig {

    companion object {
        fun getTabs(): List<OrderTabType> {
            return listOf(OrderTabType.HH_SELECTOR)
        }
    }
}
