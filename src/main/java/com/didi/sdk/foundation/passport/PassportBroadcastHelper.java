/*
 * A static-only wrapper over BroadcastUtils: each register method passes the receiver together
 * with one action, and unregisterReceiver passes only the receiver.
 */
package com.didi.sdk.foundation.passport;

import android.content.BroadcastReceiver;

import com.didi.sdk.foundation.tools.BroadcastUtils;

/** Registers for the login SDK's in-app login and logout broadcasts. */
public final class PassportBroadcastHelper {

    public static final String ACTION_LOGIN_SUCCESS = "didi.intent.action.login_success";
    public static final String ACTION_LOGOUT_SUCCESS = "didi.intent.action.loginOut_success";

    /**
     * Private, so the class is never instantiated.
     */
    private PassportBroadcastHelper() {
    }

    public static void registerLoginReceiver(BroadcastReceiver receiver) {
        register(receiver, ACTION_LOGIN_SUCCESS);
    }

    public static void registerLogoutReceiver(BroadcastReceiver receiver) {
        register(receiver, ACTION_LOGOUT_SUCCESS);
    }

    /**
     * Takes the receiver alone, whichever action it was registered for.
     */
    public static void unregisterReceiver(BroadcastReceiver receiver) {
        BroadcastUtils.unregister(receiver);
    }

    private static void register(BroadcastReceiver receiver, String action) {
        BroadcastUtils.register(receiver, action);
    }
}
