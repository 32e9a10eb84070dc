/*
 * Rebuilds NinePatchInfo objects from a Parcel via the NinePatchInfo(Parcel) constructor and
 * allocates NinePatchInfo arrays for Parcelable unmarshalling.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator<NinePatchInfo> {
	NinePatchInfoCreator() {
	}

	@Override
	public final NinePatchInfo createFromParcel(Parcel in) {
		return new NinePatchInfo(in);
	}

	@Override
	public final NinePatchInfo[] newArray(int size) {
		return new NinePatchInfo[size];
	}
}
