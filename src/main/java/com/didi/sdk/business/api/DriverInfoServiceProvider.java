/*
 * Shared types for DriverInfoService: the agreement link handed to the login screen and the
 * login-state listener.
 */
package com.didi.sdk.business.api;

import android.text.TextUtils;

import com.didi.unifylogin.api.ILoginConfigApi;

/** The types that the driver-info service shares with its callers. */
public interface DriverInfoServiceProvider {

    /** An agreement that the login screen links to. */
    class Law extends ILoginConfigApi.Law {

        /**
         * Private so every Law is made through create and passes its checks.
         */
        private Law(String text, int color, String url) {
            super(text, color, url);
        }

        /** Null when the text or the page is missing. */
        public static Law create(String text, int color, String url) {
            // An empty url gives null, so a list built from create may hold nulls.
            return TextUtils.isEmpty(text) || TextUtils.isEmpty(url) ? null : new Law(text, color, url);
        }
    }

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
