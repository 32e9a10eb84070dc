/*
 * Stand-in for UnionPay's TSM client: a message's details, a Parcelable that MessageDetailCreator rebuilds. It
 * carries no fields.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDetail implements Parcelable {
    public static final Parcelable.Creator<MessageDetail> CREATOR = new MessageDetailCreator();

    MessageDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
