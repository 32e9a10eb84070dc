/*
 * Gson fills data from the answer's data object and grayStyle from its gray_style field. grayStyle
 * stays false when that field is missing.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The server's answer to whether the app is drawn grey. */
class GrayStyleResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("gray_style")
        var grayStyle: Boolean = false

        fun isGrayStyle() = grayStyle
    }
}
