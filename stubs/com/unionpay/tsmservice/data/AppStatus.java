/*
 * Stand-in for UnionPay's TSM client: a TSM application's status, a Parcelable that AppStatusCreator rebuilds. It
 * carries no fields.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AppStatus implements Parcelable {
    public static final Parcelable.Creator<AppStatus> CREATOR = new AppStatusCreator();

    AppStatus(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
