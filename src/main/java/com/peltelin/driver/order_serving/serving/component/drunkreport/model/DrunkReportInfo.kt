/*
 * A Gson response model for an order's report question; its Data has no fields of its own and is
 * Serializable.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The drunk-passenger report's question of an order: data is null when there is none. */
class DrunkReportInfo(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    class Data : Serializable
}
