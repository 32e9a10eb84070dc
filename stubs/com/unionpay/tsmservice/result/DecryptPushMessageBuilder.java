/*
 * Stand-in for UnionPay's TSM client: builds a DecryptPushMessageResult.
 */
package com.unionpay.tsmservice.result;

public class DecryptPushMessageBuilder {
    private final DecryptPushMessageResult result = new DecryptPushMessageResult();

    public static DecryptPushMessageBuilder newBuilder() {
        return new DecryptPushMessageBuilder();
    }

    public DecryptPushMessageBuilder setDecryptMessage(String decryptMessage) {
        result.decryptMessage = decryptMessage;
        return this;
    }

    public DecryptPushMessageResult build() {
        return result;
    }
}
