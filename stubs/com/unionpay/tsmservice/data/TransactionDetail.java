/*
 * Stand-in for UnionPay's TSM client: a transaction's details, a Parcelable that TransactionDetailCreator rebuilds. It
 * carries no fields.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionDetail implements Parcelable {
    public static final Parcelable.Creator<TransactionDetail> CREATOR = new TransactionDetailCreator();

    TransactionDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
