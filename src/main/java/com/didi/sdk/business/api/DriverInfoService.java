package com.didi.sdk.business.api;

import com.didi.unifylogin.api.LoginApi;

/** The signed-in driver, as the login SDK keeps it. */
public class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return LoginApi.getStore().getPhone();
    }

    public String getUid() {
        return LoginApi.getStore().getUid();
    }

    public String getTicket() {
        return LoginApi.getStore().getToken();
    }
}
