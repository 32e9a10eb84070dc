/*
 * Stand-in for UnionPay's TSM client: a TSM application's details, a Parcelable that AppDetailCreator rebuilds. It
 * carries no fields.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDetail implements Parcelable {
    public static final Parcelable.Creator<AppDetail> CREATOR = new AppDetailCreator();

    AppDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
