/*
 * Gives the tools package the application context, read from ContextProviderService on every call.
 */
package com.didi.sdk.foundation.tools;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;

public final class SpiDepsApi {

    private SpiDepsApi() {
    }

    public static Context getAppContext() {
        return ContextProviderService.getInstance().getAppContext();
    }
}
