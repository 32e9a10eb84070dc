package com.didi.sdk.foundation.passport;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ContextProviderService;

/** Registers for the login SDK's in-app login and logout broadcasts. */
public final class PassportBroadcastHelper {

    public static final String ACTION_LOGIN_SUCCESS = "didi.intent.action.login_success";
    public static final String ACTION_LOGOUT_SUCCESS = "didi.intent.action.loginOut_success";

    private PassportBroadcastHelper() {
    }

    public static void registerLoginReceiver(BroadcastReceiver receiver) {
        register(receiver, ACTION_LOGIN_SUCCESS);
    }

    public static void registerLogoutReceiver(BroadcastReceiver receiver) {
        register(receiver, ACTION_LOGOUT_SUCCESS);
    }

    private static void register(BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(ContextProviderService.getInstance().getAppContext())
                .registerReceiver(receiver, new IntentFilter(action));
    }
}
