/*
 * Stand-in for UnionPay's TSM client: builds a CheckPhoneNumberResult.
 */
package com.unionpay.tsmservice.result;

public class CheckPhoneNumberBuilder {
    private final CheckPhoneNumberResult result = new CheckPhoneNumberResult();

    public static CheckPhoneNumberBuilder newBuilder() {
        return new CheckPhoneNumberBuilder();
    }

    public CheckPhoneNumberBuilder setPhoneNumber(String phoneNumber) {
        result.phoneNumber = phoneNumber;
        return this;
    }

    public CheckPhoneNumberBuilder setVerifyMsg(String verifyMsg) {
        result.verifyMsg = verifyMsg;
        return this;
    }

    public CheckPhoneNumberBuilder setVerifyStatus(String verifyStatus) {
        result.verifyStatus = verifyStatus;
        return this;
    }

    public CheckPhoneNumberResult build() {
        return result;
    }
}
