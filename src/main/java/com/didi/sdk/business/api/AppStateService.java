package com.didi.sdk.business.api;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;

/** What the app is doing for the driver. */
public class AppStateService {

    private static final AppStateService INSTANCE = new AppStateService();

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    /** Busy while the driver is online, taking orders, or serving one. */
    public boolean isBusy() {
        return OnlineStateBusinessService.getInstance().isOnline() || OrderServingService.getInstance().isServing();
    }
}
