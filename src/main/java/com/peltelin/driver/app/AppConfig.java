/*
 * Exposes build settings as static reads: the channel from BuildInfo and the debug flag from
 * AppInfoService. The class cannot be instantiated.
 */
package com.peltelin.driver.app;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.pay.api.BuildInfo;

/** The app's build settings. */
public final class AppConfig {

    private AppConfig() {
    }

    /** The channel the app is built for. */
    public static String getChannel() {
        return BuildInfo.appChannel;
    }

    public static boolean isDebug() {
        return AppInfoService.getInstance().isDebug();
    }
}
