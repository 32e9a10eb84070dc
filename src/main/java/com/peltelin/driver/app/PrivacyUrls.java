/*
 * Builds the agreement page addresses by appending fixed paths to the page host that
 * RequestEnvService gives at call time, so the addresses follow a change of environment.
 */
package com.peltelin.driver.app;

import com.didi.sdk.business.api.RequestEnvService;

/** The pages of the driver's agreements, on the server that the request settings name. */
public final class PrivacyUrls {

    private PrivacyUrls() {
    }

    public static String getServiceAgreementUrl() {
        return RequestEnvService.getInstance().getPageHost() + "/driver/agreement/service.html";
    }

    public static String getPrivacyPolicyUrl() {
        return RequestEnvService.getInstance().getPageHost() + "/driver/agreement/privacy.html";
    }
}
