/*
 * Stand-in for the pay SDK's API: the settings the app hands to PaySdk.
 */
package com.didi.sdk.business.api;

public interface PayApi {

    interface PayConfig {
        String getAppKey();

        String getAppId();

        String getPayHost();

        int getEnvType();
    }
}
