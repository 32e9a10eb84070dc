/*
 * Gson model of the pushed result. The two info fields stay raw strings, while StateDetectBean
 * holds the same data as parsed lists; absent numeric keys stay 0.
 */
package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/** A detection's result as pushed: the blocks and hints come as JSON texts of their own. */
class PushMessageBean {
    var status: Int = 0
    @SerializedName("order_id")
    var orderId: String? = null
    @SerializedName("driver_id")
    var driverId: String? = null
    @SerializedName("city_id")
    var cityId: Int = 0
    @SerializedName("update_time")
    var updateTime: Long = 0
    @SerializedName("detect_type")
    var detectType: Int = 0
    @SerializedName("strong_info")
    var strongInfoJson: String? = null
    @SerializedName("weak_info")
    var weakInfoJson: String? = null
}
