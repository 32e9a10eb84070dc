/*
 * Recreates AppStatus objects by passing the Parcel to the AppStatus(Parcel) constructor, and
 * allocates AppStatus arrays for Parcelable reads.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator<AppStatus> {
	AppStatusCreator() {
	}

	@Override
	public final AppStatus createFromParcel(Parcel in) {
		return new AppStatus(in);
	}

	@Override
	public final AppStatus[] newArray(int size) {
		return new AppStatus[size];
	}
}
