/*
 * Builds the base URLs of the app's servers from a fixed host each, unless the system property
 * overrides them all. Several getters return the same driver base URL.
 */
package com.didi.sdk.business.api;

import android.text.TextUtils;

/**
 * The base URLs of the app's servers. The system property {@link #SERVER_PROPERTY}, such as
 * "http://127.0.0.1:8080", points all of them at one server; without it each keeps its own host.
 */
public class RequestEnvService {

    public static final String SERVER_PROPERTY = "driver.server";

    private static final String API_HOST = "api.platform.example";
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /** The server that the setting names, or "https://" and the given host. */
    public static String server(String host) {
        String server = System.getProperty(SERVER_PROPERTY);
        return TextUtils.isEmpty(server) ? "https://" + host : server;
    }

    public String getBaseUrl() {
        return server(API_HOST) + "/biz-api/v1/";
    }

    public String getDriverBaseUrl() {
        return server(API_HOST) + "/biz-api/v1/driver/";
    }

    public String getApiV1DriverUrl() {
        return getDriverBaseUrl();
    }

    public String getHotMapBaseUrl() {
        return getDriverBaseUrl();
    }

    public String getCyborgBaseUrl() {
        return getDriverBaseUrl();
    }

    public String getServiceUrl() {
        return getDriverBaseUrl();
    }

    /** The server of the app's web pages. */
    public String getPageHost() {
        return server("page.platform.example");
    }

    public String getPayHost() {
        return server("pay.platform.example");
    }

    public String getOmegaHost() {
        return server("omega.platform.example");
    }
}
