/*
 * Ends serving through OrderServingService, passing the order id straight on, null included.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.serving.OrderServingService

object OrderServingUtil {

    /** Ends the serving of the order, or of every order when oid is null. */
    @JvmStatic
    fun reset(oid: String?) {
        OrderServingService.getInstance().endServing(oid)
    }
}
