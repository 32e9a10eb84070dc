/*
 * Stand-in for the login SDK's entry point.
 */
package com.didi.unifylogin.api;

import com.didi.unifylogin.store.LoginStore;

public final class LoginApi {

    private LoginApi() {
    }

    public static LoginStore getStore() {
        return LoginStore.getInstance();
    }
}
