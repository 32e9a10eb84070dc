/*
 * Gives Java and Kotlin callers one entry point to the serving orders, looked up by id in
 * OrderServingService, and one shared DriverOmega holding an int state.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder

/** The order-serving module: the orders being served and the driver-side evaluation state. */
object OrderServing {

    @JvmField
    val driverOmega = DriverOmega()

    /** The serving order of the id, or null. */
    @JvmStatic
    fun getOrder(oid: String): ServingOrder? = OrderServingService.getInstance().servingOrders.getOrder(oid)

    /** Whether the driver-side evaluation tracking shows: state 1 shows it, 0 does not. */
    class DriverOmega {
        // Volatile, so a state set on one thread is seen by reads on others.
        @Volatile
        private var omegaState = 0

        fun setOmegaState(state: Int) {
            omegaState = state
        }
    }
}
