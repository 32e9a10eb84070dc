/*
 * Unmarshals TransactionDetail objects through the TransactionDetail(Parcel) constructor and
 * supplies TransactionDetail arrays when Android's Parcelable framework reads lists or arrays.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator<TransactionDetail> {
	TransactionDetailCreator() {
	}

	@Override
	public final TransactionDetail createFromParcel(Parcel in) {
		return new TransactionDetail(in);
	}

	@Override
	public final TransactionDetail[] newArray(int size) {
		return new TransactionDetail[size];
	}
}
