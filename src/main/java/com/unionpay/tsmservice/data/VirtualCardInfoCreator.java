/*
 * Recreates VirtualCardInfo instances by passing the Parcel to the VirtualCardInfo(Parcel)
 * constructor, and allocates typed arrays for Parcelable reads.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator<VirtualCardInfo> {
	VirtualCardInfoCreator() {
	}

	@Override
	public final VirtualCardInfo createFromParcel(Parcel in) {
		return new VirtualCardInfo(in);
	}

	@Override
	public final VirtualCardInfo[] newArray(int size) {
		return new VirtualCardInfo[size];
	}
}
