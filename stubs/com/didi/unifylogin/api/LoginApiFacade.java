/*
 * Stand-in for the login SDK's second entry point: the same settings as LoginApi.getConfig().
 */
package com.didi.unifylogin.api;

public final class LoginApiFacade {

    private LoginApiFacade() {
    }

    public static ILoginConfigApi getConfigApi() {
        return LoginApi.getConfig();
    }
}
