/*
 * Gives the business side of the net layer as one shared instance; init takes the application but
 * does nothing with it.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** The business side of the net layer. Requests go straight through NetRequestService, so there is no proxy to set up. */
public class NetProxyService {

    private static final NetProxyService INSTANCE = new NetProxyService();

    public static NetProxyService getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
    }
}
