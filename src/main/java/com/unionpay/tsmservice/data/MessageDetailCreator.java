/*
 * Unmarshals MessageDetail objects through the MessageDetail(Parcel) constructor and allocates
 * MessageDetail arrays when Android reads Parcelable data.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator<MessageDetail> {
	MessageDetailCreator() {
	}

	@Override
	public final MessageDetail createFromParcel(Parcel in) {
		return new MessageDetail(in);
	}

	@Override
	public final MessageDetail[] newArray(int size) {
		return new MessageDetail[size];
	}
}
