/*
 * Stand-in for the login SDK's store of the signed-in driver: held in memory, empty until the
 * login flow sets it.
 */
package com.didi.unifylogin.store;

public final class LoginStore {

    private static final LoginStore INSTANCE = new LoginStore();

    private volatile String phone;
    private volatile String uid;
    private volatile String token;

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
}
