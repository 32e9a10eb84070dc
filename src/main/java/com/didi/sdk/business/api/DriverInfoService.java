package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.passport.sdk.action.FlavorPassportAction;
import com.didi.sdk.foundation.passport.sdk.login.LoginHelper;
import com.didi.unifylogin.api.LoginApi;

/** The signed-in driver, as the login SDK keeps it. */
public class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    /** Hands the agreements to the login screen, and opens it while nobody is signed in. */
    public void init(Context context, DriverInfoServiceInitConfig config) {
        FlavorPassportAction.refreshLawUrls(config.getLawList());
        if (!isLogin()) {
            LoginHelper.launchLogin(context);
        }
    }

    public boolean isLogin() {
        return LoginHelper.isLoggedIn();
    }

    public void setLoginMaskVisible(boolean visible) {
        LoginApi.getConfig().setLoginMaskVisible(visible);
    }

    public String getPhone() {
        return LoginApi.getStore().getPhone();
    }

    public String getUid() {
        return LoginApi.getStore().getUid();
    }

    public String getDriverId() {
        return getUid();
    }

    public String getTicket() {
        return LoginApi.getStore().getToken();
    }

    public String getToken() {
        return getTicket();
    }
}
