/*
 * Stand-in for the login SDK's entry point: a sign-in service that signs in nobody by itself.
 * launchLogin opens OneLoginActivity; signIn and exitLogin, its own API for tests and tries, mark
 * a driver logged in or out and send the login or logout broadcast.
 */
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginApi {

    public static final String ACTION_LOGIN = "didi.intent.action.login_success";
    public static final String ACTION_LOGOUT = "didi.intent.action.loginOut_success";

    private static final Function FUNCTION = new Function();
    private static final Config CONFIG = new Config();
    private static final ListenerApi LISTENER_API = new ListenerApi();

    private LoginApi() {
    }

    public static LoginStore getStore() {
        return LoginStore.getInstance();
    }

    public static Function getFunction() {
        return FUNCTION;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static ListenerApi getListenerApi() {
        return LISTENER_API;
    }

    private static void open(Context context, int requestCode) {
        Intent intent = new Intent(context, OneLoginActivity.class);
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final class Function {

        public void launchLogin(Context context) {
            open(context, -1);
        }

        public void startLoginForResult(Context context, int requestCode) {
            open(context, requestCode);
        }

        public void updatePhone(Context context, LoginListeners.PhoneUpdateListener listener) {
            open(context, -1);
        }

        public void updatePassword(Context context, LoginListeners.PasswordUpdateListener listener) {
            open(context, -1);
        }

        /** Marks the driver logged in, tells the listeners and sends the login broadcast. */
        public void signIn(Context context, int loginType, String phone, String uid, String token) {
            LoginStore store = LoginStore.getInstance();
            store.setLoginType(loginType);
            store.setPhone(phone);
            store.setUid(uid);
            store.setToken(token);
            for (LoginListeners.LoginListener listener : LISTENER_API.listeners) {
                listener.onSuccess(context instanceof Activity ? (Activity) context : null, token);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOGIN));
        }

        /** Marks the driver logged out and sends the logout broadcast. */
        public void exitLogin(Context context) {
            LoginStore.getInstance().clear();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOGOUT));
        }
    }

    public static final class Config implements ILoginConfigApi {

        private volatile List<ILoginConfigApi.Law> laws = new ArrayList<>();
        private volatile String phoneNumber;
        private volatile boolean loginMaskVisible;

        @Override
        public void setLaws(List<ILoginConfigApi.Law> laws) {
            this.laws = new ArrayList<>(laws);
        }

        @Override
        public List<ILoginConfigApi.Law> getLaws() {
            return laws;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setLoginMaskVisible(boolean visible) {
            loginMaskVisible = visible;
        }
    }

    public static final class ListenerApi {

        private final List<LoginListeners.LoginListener> listeners = new CopyOnWriteArrayList<>();

        public void startLoginFlow(Context context) {
            open(context, -1);
        }

        public void addListener(LoginListeners.LoginListener listener) {
            listeners.add(listener);
        }
    }
}
