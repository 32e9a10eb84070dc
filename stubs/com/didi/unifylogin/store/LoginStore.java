/*
 * Stand-in for the login SDK's store of the signed-in driver: held in memory, empty until the
 * login flow sets it.
 */
package com.didi.unifylogin.store;

import android.text.TextUtils;

public final class LoginStore {

    private static final LoginStore INSTANCE = new LoginStore();

    private volatile String phone;
    private volatile String uid;
    private volatile String token;
    private volatile String accountId;
    private volatile String sessionId;
    private volatile long time;
    private volatile int role;
    private volatile int loginType;

    private LoginStore() {
    }

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean hasRole(int role) {
        return this.role == role;
    }

    /** Forgets the signed-in driver. */
    public void clear() {
        phone = null;
        uid = null;
        token = null;
        accountId = null;
        sessionId = null;
        time = 0;
        role = 0;
        loginType = 0;
    }
}
