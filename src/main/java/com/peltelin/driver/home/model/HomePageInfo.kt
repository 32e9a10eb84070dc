/*
 * A Gson model of the home page response: each field is filled from the JSON key named in its
 * SerializedName, and the nested HeaderInfo and ServInfo each hold two strings. The message list
 * uses HHHomeMsg, the type AbsHomeMsgViewHolder's bind casts its data to, and reward reuses
 * HomeRewardInfo.Data.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The home page's data from the server; a part it leaves out is null. */
class HomePageInfo : BaseNetResponse() {

    @SerializedName("header")
    var header: HeaderInfo? = null

    @SerializedName("serv_info")
    var servInfo: ServInfo? = null

    @SerializedName("msgs")
    var msgs: List<HHHomeMsg>? = null

    @SerializedName("reward")
    var reward: HomeRewardInfo.Data? = null

    /** The driver the page belongs to. */
    class HeaderInfo {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("avatar")
        var avatar: String? = null
    }

    /** The entry to the platform's rules: its title and the page it opens. */
    class ServInfo {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
