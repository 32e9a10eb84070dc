package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One satisfaction option of an order's evaluation. */
class ContentEvaluate(
    /** Compared with FeedbackSatisfaction.isReplied: the dialog lists the options that match it. */
    @SerializedName("is_chosen")
    val isChosen: Int,
    /** The option's state; 1 shows the driver-side evaluation tracking. */
    @SerializedName("state_evaluate")
    val stateEvaluate: Int,
    @SerializedName("icon_unchose_url")
    val iconUnchoseUrl: String?,
    @SerializedName("icon_text")
    val iconText: String?
) : Serializable
