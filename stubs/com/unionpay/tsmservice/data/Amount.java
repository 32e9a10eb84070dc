/*
 * Stand-in for UnionPay's TSM client: an amount, a Parcelable that AmountCreator rebuilds. It
 * carries no fields.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Amount implements Parcelable {
    public static final Parcelable.Creator<Amount> CREATOR = new AmountCreator();

    Amount(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
