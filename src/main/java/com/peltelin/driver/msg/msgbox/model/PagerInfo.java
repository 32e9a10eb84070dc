/*
 * Gson model of the getMsgBoxInfo answer: the error number comes from BaseNetResponse, and data
 * holds the tab list and message list the message box shows.
 */
package com.peltelin.driver.msg.msgbox.model;

import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagerInfo extends BaseNetResponse {

    @SerializedName("data")
    public Data data;

    public static class TabInfo {
        @SerializedName("id")
        public int mTabRequestId;

        @SerializedName("text")
        public String mTabName;

        @SerializedName("num")
        public int mRedDotNumber;

        /**
         * Has no SerializedName, so Gson matches it by the field name itself.
         */
        public String mTabTag;
    }

    public static class Data {
        @SerializedName("message_list")
        public List<HHHomeMsg> mList;

        @SerializedName("box_type_list")
        public List<TabInfo> mTabDatas;
    }
}
