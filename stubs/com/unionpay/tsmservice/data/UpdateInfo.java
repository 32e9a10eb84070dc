/*
 * Stand-in for UnionPay's TSM client: an update's details, a Parcelable that UpdateInfoCreator rebuilds. It
 * carries no fields.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {
    public static final Parcelable.Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

    UpdateInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
