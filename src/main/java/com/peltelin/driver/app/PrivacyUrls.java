package com.peltelin.driver.app;

import com.didi.sdk.business.api.RequestEnvService;

/** The pages of the driver's agreements, on the server that the request settings name. */
public final class PrivacyUrls {

    private static final String PAGE_HOST = "page.platform.example";

    private PrivacyUrls() {
    }

    public static String getServiceAgreementUrl() {
        return RequestEnvService.server(PAGE_HOST) + "/driver/agreement/service.html";
    }

    public static String getPrivacyPolicyUrl() {
        return RequestEnvService.server(PAGE_HOST) + "/driver/agreement/privacy.html";
    }
}
