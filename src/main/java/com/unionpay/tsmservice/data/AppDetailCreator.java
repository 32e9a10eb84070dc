/*
 * Rebuilds AppDetail instances from a Parcel via the AppDetail(Parcel) constructor and supplies
 * typed arrays for Parcelable unmarshalling.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator<AppDetail> {
	AppDetailCreator() {
	}

	@Override
	public final AppDetail createFromParcel(Parcel in) {
		return new AppDetail(in);
	}

	@Override
	public final AppDetail[] newArray(int size) {
		return new AppDetail[size];
	}
}
