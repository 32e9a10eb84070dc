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

    /** Whether this build is the KF app rather than a business line such as "hh". */
    public boolean isKfApp() {
        return "kf".equals(com.didi.sdk.business.location.api.BuildConfig.KF_BUSINESS_CODE);
    }

    public String getAppId() {
        return BuildConfig.APPLICATION_ID;
    }
}
