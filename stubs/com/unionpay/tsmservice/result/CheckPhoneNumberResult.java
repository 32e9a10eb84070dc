/*
 * Stand-in for UnionPay's TSM client: the result of a phone number check.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckPhoneNumberResult implements Parcelable {
    String phoneNumber;
    String verifyMsg;
    String verifyStatus;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVerifyMsg() {
        return verifyMsg;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(verifyMsg);
        dest.writeString(verifyStatus);
    }
}
