/*
 * Server response for hot areas. The vals start as null or 0 and have no setter, so only a
 * reflective parser can fill them.
 */
package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName
import com.didi.sdk.foundation.net.BaseNetResponse

/** The hot areas near the driver that the server recommends. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    val data: RecommendData? = null

    class RecommendData {
        val list: List<RecommendItem>? = null
        @SerializedName("image_url")
        val imageUrl: String? = null
        @SerializedName("more_text")
        val moreText: String? = null

        /** A recommended area: its name, distance, place and kind. */
        class RecommendItem {
            val name: String? = null
            val distance: String? = null
            val lat: Double = 0.0
            val lng: Double = 0.0
            val type: Int = 0
            /**
             * Transient, so serialization skips it; HotMapRecommendItemViewBinder reads it to
             * decide whether to draw the end divider.
             */
            @Transient
            var showDivider: Boolean = false
        }
    }
}
