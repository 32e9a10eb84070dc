/*
 * Stand-in for the login SDK's listener types.
 */
package com.didi.unifylogin.listener;

import android.app.Activity;

public final class LoginListeners {

    private LoginListeners() {
    }

    public interface LoginListener {
        void onSuccess(Activity activity, String token);
    }

    public interface PhoneUpdateListener {
        void onSuccess(Activity activity);

        void onCancel();
    }

    public interface PasswordUpdateListener {
        void onSuccess(Activity activity);

        void onCancel();
    }
}
