package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order's satisfaction question with its options; isReplied is 1 once the driver has answered. */
class FeedbackSatisfaction(
    @SerializedName("title_evaluate")
    val titleEvaluate: String?,
    @SerializedName("content_evaluate")
    val contentEvaluateCollection: List<ContentEvaluate?>,
    @SerializedName("is_replied")
    val isReplied: Int
) : Serializable
