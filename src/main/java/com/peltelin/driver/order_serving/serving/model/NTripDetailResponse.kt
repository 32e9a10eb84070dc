/*
 * A Gson response model whose Data holds only the text to play, null when the JSON lacks it.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order's final detail at the trip's end: data is null when the server sends none. */
class NTripDetailResponse(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    class Data(
        /** The prompt to speak. */
        @SerializedName("play_txt")
        val playTxt: String?
    ) : Serializable
}
