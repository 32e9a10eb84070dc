/*
 * A Gson model of the shape HomePageInfo.reward uses: Data wraps a Head with a title, a link text
 * and a link URL, each null when the JSON lacks it.
 */
package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName

/** The driver's reward points. */
class HomeRewardInfo {

    class Data {
        @SerializedName("head")
        var head: Head? = null

        /** The title of the reward list and its "see all" link. */
        class Head {
            @SerializedName("title")
            var title: String? = null

            @SerializedName("jump_text")
            var jumpText: String? = null

            @SerializedName("jump_url")
            var jumpUrl: String? = null
        }
    }
}
