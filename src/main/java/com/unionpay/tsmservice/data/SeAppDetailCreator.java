/*
 * Recreates SeAppDetail instances by passing the Parcel to the SeAppDetail(Parcel) constructor,
 * and allocates typed arrays for Parcelable reads.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator<SeAppDetail> {
	SeAppDetailCreator() {
	}

	@Override
	public final SeAppDetail createFromParcel(Parcel in) {
		return new SeAppDetail(in);
	}

	@Override
	public final SeAppDetail[] newArray(int size) {
		return new SeAppDetail[size];
	}
}
