/*
 * Answers questions about the running app from fixed constants and the generated build config, so
 * every value is set when the app is built except the market channel, which AppConfig supplies.
 */
package com.didi.sdk.business.api;

import android.graphics.Color;

import com.peltelin.driver.app.AppConfig;
import com.peltelin.driver.master.BuildConfig;

/** What the app knows of itself, from its build info. */
public class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    /** The business line, company and access key the app's servers know it by. */
    private static final int BIZ_TYPE = 1;
    private static final String COMPANY_ID = "1";
    private static final String ACCESS_KEY_ID = "1";
    private static final String PRIMARY_COLOR = "#1E6FD9";

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        // The generated DEBUG flag is true only in debug builds of the app module.
        return BuildConfig.DEBUG;
    }

    public String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /** Whether this build is the KF app rather than a business line such as "hh". */
    public boolean isKfApp() {
        // Reads the business code from the location module's build config, not the app's own, so
        // the answer follows how that module was built.
        return "kf".equals(com.didi.sdk.business.location.api.BuildConfig.KF_BUSINESS_CODE);
    }

    public String getAppId() {
        return BuildConfig.APPLICATION_ID;
    }

    public int getBizType() {
        return BIZ_TYPE;
    }

    public String getCompanyId() {
        return COMPANY_ID;
    }

    public String getAccessKeyId() {
        return ACCESS_KEY_ID;
    }

    public String getAppMarketChannel() {
        return AppConfig.getChannel();
    }

    public String getPrimaryColorStr() {
        return PRIMARY_COLOR;
    }

    public int getTextCursorColor() {
        // Parses the same string that getPrimaryColorStr returns into a packed ARGB int; the two
        // stay in step because both read PRIMARY_COLOR.
        return Color.parseColor(PRIMARY_COLOR);
    }
}
