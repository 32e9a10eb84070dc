/*
 * Unmarshals Amount objects through the Amount(Parcel) constructor and allocates Amount arrays for
 * Android's Parcelable framework.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator implements Parcelable.Creator<Amount> {
	AmountCreator() {
	}

	@Override
	public final Amount createFromParcel(Parcel in) {
		return new Amount(in);
	}

	@Override
	public final Amount[] newArray(int size) {
		return new Amount[size];
	}
}
