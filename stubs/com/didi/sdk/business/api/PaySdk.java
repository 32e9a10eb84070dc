/*
 * Stand-in for the pay SDK, a billing service: it keeps the config it is given and takes no
 * payment, so every order stays unpaid.
 */
package com.didi.sdk.business.api;

public final class PaySdk {

    private static final PaySdk INSTANCE = new PaySdk();

    private volatile PayApi.PayConfig payConfig;

    public static PaySdk getInstance() {
        return INSTANCE;
    }

    public void setPayConfig(PayApi.PayConfig config) {
        payConfig = config;
    }

    public PayApi.PayConfig getPayConfig() {
        return payConfig;
    }
}
