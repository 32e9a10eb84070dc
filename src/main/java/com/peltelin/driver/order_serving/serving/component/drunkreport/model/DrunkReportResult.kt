/*
 * Holds a report-result response parsed by Gson, whose optional data block carries an icon URL,
 * text and display time. Callers should read content() and getEffectiveShowDurationInSecond()
 * rather than the raw fields, so that missing or unusable values fall back to defaults.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import java.io.Serializable

class DrunkReportResult(
    @SerializedName("data")
    val data: Data?
) : BaseNetResponse() {

    /**
     * Gson usually builds this class without running its Kotlin constructor, so the show_time
     * default may not apply and the field can still be null.
     */
    class Data(
        @SerializedName("icon_url")
        val iconUrl: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("show_time")
        val showDurationInSecond: Int? = DrunkReportHelper.REPORT_RESULT_SHOW_DURATION_IN_SECOND,
    ) : Serializable {
        // Falls back to the built-in success tip when the server sends no content
        fun content(): String {
            // An empty but non-null string is returned as is, with no fallback.
            return content ?: ContextProviderService.getInstance().getContext()
                .getString(R.string.hh_main_drunk_report_succeed_tips)
        }

        // Only positive durations are used; anything else falls back to 3 seconds
        fun getEffectiveShowDurationInSecond(): Int {
            // For example, show_time 10 gives 10, while 0, -5 or null gives the helper's constant.
            return showDurationInSecond?.takeIf { it > 0 } ?: DrunkReportHelper.REPORT_RESULT_SHOW_DURATION_IN_SECOND
        }
    }
}
