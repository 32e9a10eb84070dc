/*
 * Answers whether the privacy policy is agreed by reading HandlePrivacyPermisSpUtil on every call,
 * so no answer is kept here.
 */
package com.didi.sdk.business.api;

import com.peltelin.driver.other.privacy.HandlePrivacyPermisSpUtil;

/** Whether the driver has agreed to the privacy policy. */
public class PrivacyProtocolService {

    private static final PrivacyProtocolService INSTANCE = new PrivacyProtocolService();

    public static PrivacyProtocolService getInstance() {
        return INSTANCE;
    }

    public boolean isPrivacyProtocolSigned() {
        return HandlePrivacyPermisSpUtil.getInstance().isPrivacyAgreed();
    }
}
