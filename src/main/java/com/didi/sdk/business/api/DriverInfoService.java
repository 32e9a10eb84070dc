/*
 * Front for the login SDK's view of the signed-in driver. Phone, uid and token are read straight
 * from the login store, and login and logout arrive as passport broadcasts that one receiver
 * passes on to listeners. init hands the agreements to the login screen and sends a signed-out
 * user to log in.
 */
package com.didi.sdk.business.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.passport.PassportBroadcastHelper;
import com.didi.sdk.foundation.passport.sdk.action.FlavorPassportAction;
import com.didi.sdk.foundation.passport.sdk.login.LoginHelper;
import com.didi.unifylogin.api.LoginApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The signed-in driver, as the login SDK keeps it. */
public class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    /**
     * Copy-on-write so listeners can be added or removed inside onLoginStateChanged without
     * disturbing the loop that notifies them.
     */
    private final List<DriverInfoServiceProvider.LoginStateChangedListener> loginListeners = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // One receiver serves both broadcasts, so any action other than login success is
            // reported as a logout.
            boolean isLogin = PassportBroadcastHelper.ACTION_LOGIN_SUCCESS.equals(intent.getAction());
            for (DriverInfoServiceProvider.LoginStateChangedListener l : loginListeners) {
                l.onLoginStateChanged(isLogin);
            }
        }
    };

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a listener that hears each login and logout. The first one registers for the login
     * SDK's broadcasts.
     */
    public void addLoginStateListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        // The receivers are registered while the list is still empty, before the listener joins,
        // so registration happens once each time the list goes from empty to non-empty.
        if (loginListeners.isEmpty()) {
            PassportBroadcastHelper.registerLoginReceiver(loginReceiver);
            PassportBroadcastHelper.registerLogoutReceiver(loginReceiver);
        }
        // A listener added twice is kept once, so it hears each change once and a single remove
        // detaches it.
        if (!loginListeners.contains(listener)) {
            loginListeners.add(listener);
        }
    }

    /** Removes a listener; once none is left, the broadcasts are no longer heard. */
    public void removeLoginStateListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        // remove returns false for a listener that was never added, so the receiver is
        // unregistered only when the last known listener leaves.
        if (loginListeners.remove(listener) && loginListeners.isEmpty()) {
            PassportBroadcastHelper.unregisterReceiver(loginReceiver);
        }
    }

    /** The driver's car level. The app fetches no driver profile, so it has none. */
    public String getCarLevel() {
        return null;
    }

    /** The city the driver registered in. The app fetches no driver profile, so it has none. */
    public String getRegisteredCity() {
        return null;
    }

    /** Hands the agreements to the login screen, and opens it while nobody is signed in. */
    public void init(Context context, DriverInfoServiceInitConfig config) {
        FlavorPassportAction.refreshLawUrls(config.getLawList());
        // The login screen opens only for a signed-out user; a signed-in one goes straight on.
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

    /**
     * Driver id and uid are the same value here.
     */
    public String getDriverId() {
        return getUid();
    }

    public String getTicket() {
        return LoginApi.getStore().getToken();
    }

    /**
     * Token and ticket are the same stored value.
     */
    public String getToken() {
        return getTicket();
    }
}
