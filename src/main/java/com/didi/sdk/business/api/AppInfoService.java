package com.didi.sdk.business.api;

import com.peltelin.driver.master.BuildConfig;

/** What the app knows of itself, from its build info. */
public class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public String getAppId() {
        return BuildConfig.APPLICATION_ID;
    }
}
