/*
 * Turns a "host/path" string into a full URL by replacing the host with the server that
 * RequestEnvService maps it to.
 */
package com.didi.sdk.business.api;

/** Builds the app's server URLs through {@link RequestEnvService}. */
public class ApiUrls {

    private static final ApiUrls INSTANCE = new ApiUrls();

    public static ApiUrls getInstance() {
        return INSTANCE;
    }

    /** "host/path" on the server that RequestEnvService names for the host. */
    public String buildUrl(String hostAndPath) {
        int slash = hostAndPath.indexOf('/');
        String host = slash < 0 ? hostAndPath : hostAndPath.substring(0, slash);
        // For "api/v1/x" the host is "api" and "/v1/x" is appended after its server; with no slash
        // the whole string is the host.
        return RequestEnvService.server(host) + hostAndPath.substring(host.length());
    }
}
