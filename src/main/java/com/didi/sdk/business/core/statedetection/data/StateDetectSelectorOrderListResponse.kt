/*
 * Response listing the orders open now; order_list and order_id map by SerializedName, and a
 * missing data or list leaves null, so both levels can be null.
 */
package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName
import com.didi.sdk.foundation.net.BaseNetResponse

/** The orders the driver could take now. */
class StateDetectSelectorOrderListResponse : BaseNetResponse() {
    val data: Data? = null

    class Data {
        @SerializedName("order_list")
        val orderList: List<Order>? = null

        class Order {
            @SerializedName("order_id")
            val orderId: String? = null
        }
    }
}
