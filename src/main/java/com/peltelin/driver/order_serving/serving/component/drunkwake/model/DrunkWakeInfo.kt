/*
 * A Gson response model for an order's drunk-wake card: Data carries the oid, message and button
 * text, each null when the JSON lacks it, and is Serializable.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The drunk-wake card of an order: data is null when there is no card to show. */
class DrunkWakeInfo(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    class Data(
        /** The link of the card's page. */
        @SerializedName("oid")
        val oid: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("button_text")
        val buttonText: String?
    ) : Serializable
}
