/*
 * Gson model of a home message; each field is filled from the JSON key in its SerializedName, and
 * absent keys leave null or false. MsgStore filters on isDeleted.
 */
package com.didi.sdk.business.core.home.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A message on the home page: its title, text and an optional button that opens a link; the
 * driver and order it is for, and whether it was deleted.
 */
public class HHHomeMsg {

    @SerializedName("title")
    public String mTitle;

    @SerializedName("text")
    public String mText;

    @SerializedName("bottom")
    public Bottom mBottom;

    @SerializedName("uid")
    public String mUid;

    @SerializedName("oid")
    public String mOid;

    @SerializedName("is_deleted")
    public boolean isDeleted;

    public static class Bottom {
        @SerializedName("text")
        public String mText;

        @SerializedName("url")
        public String mUrl;
    }
}
