/*
 * Entry point for a state switch: it passes Params.online to OnlineStateBusinessService's
 * package-private setter, which notifies listeners only if the value changed.
 */
package com.didi.sdk.business.core.carstatus.api;

/** Switches the driver online or offline. */
public class OnlineStateService {

    private static final OnlineStateService INSTANCE = new OnlineStateService();

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    public void switchState(OnlineStateBusinessServiceProvider.Params params) {
        OnlineStateBusinessService.getInstance().setOnline(params.online);
    }
}
