/*
 * Stand-in for UnionPay's TSM client: a decrypted push message.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class DecryptPushMessageResult implements Parcelable {
    String decryptMessage;

    public String getDecryptMessage() {
        return decryptMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(decryptMessage);
    }
}
