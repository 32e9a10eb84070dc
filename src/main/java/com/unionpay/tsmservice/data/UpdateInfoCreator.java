/*
 * Rebuilds UpdateInfo objects from a Parcel via the UpdateInfo(Parcel) constructor and allocates
 * UpdateInfo arrays for Parcelable unmarshalling.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator<UpdateInfo> {
	UpdateInfoCreator() {
	}

	@Override
	public final UpdateInfo createFromParcel(Parcel in) {
		return new UpdateInfo(in);
	}

	@Override
	public final UpdateInfo[] newArray(int size) {
		return new UpdateInfo[size];
	}
}
