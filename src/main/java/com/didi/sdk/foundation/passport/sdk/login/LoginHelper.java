/*
 * Static facade over the unified login SDK: each method forwards to LoginApi's store, function,
 * config or listener API, or straight to the LoginStore singleton. Methods that go through
 * resolveContext swap a null Context for the host's context provider before calling into the SDK.
 * The phone and password update flows wrap the caller's UpdateCallback in an SDK listener that
 * logs and forwards only success. Caught failures are logged through PassportHost and not
 * rethrown.
 */
package com.didi.sdk.foundation.passport.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.PassportHost;
import com.didi.unifylogin.api.LoginApi;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.LoginUtils;

public class LoginHelper {

    /**
     * 登录页面的类名
     */
    public static String getLoginActivityName() {
        // Taken from the class literal, so the name tracks the activity class itself rather than a
        // stored string.
        return OneLoginActivity.class.getName();
    }

    /**
     * 清除登录的状态值
     */
    public static void clearLoginState() {
        // Writes to the LoginStore singleton directly instead of going through
        // LoginApi.getStore().
        com.didi.unifylogin.store.LoginStore.getInstance().clear();
    }

    /**
     * 获取上次登录成功的类型
     */
    public static int getLoginType() {
        return LoginApi.getStore().getLoginType();
    }

    public static boolean isLoggedIn() {
        return LoginApi.getStore().isLoggedIn();
    }

    public static void launchLogin(Context context) {
        // A SecurityException from starting the login screen is caught and logged as an error, so
        // the caller gets no exception and no sign that login did not open.
        try {
            LoginApi.getFunction().launchLogin(resolveContext(context));
        } catch (SecurityException e) {
            PassportHost.INSTANCE.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    public static void exitLogin(Context context) {
        LoginApi.getFunction().exitLogin(resolveContext(context));
    }

    /**
     * 设置登录最新的phone
     */
    public static void setPhone(String phone) {
        // Any exception from the store is swallowed; the info log includes the phone value that
        // failed.
        try {
            LoginApi.getStore().setPhone(phone);
        } catch (Exception e) {
            PassportHost.INSTANCE.getLogger().info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    public static void updatePhone(Context context, final UpdateCallback callback) {
        PassportHost.INSTANCE.getLogger().info("start update phone number!");
        // Only success reaches the caller, and a null callback is allowed; cancel does nothing, so
        // the caller is not told when the user backs out.
        LoginApi.getFunction().updatePhone(resolveContext(context), new LoginListeners.PhoneUpdateListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportHost.INSTANCE.getLogger().info("driver login sdk update phone number success!");
                if (callback != null) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public static void updatePassword(Context context, final UpdateCallback callback) {
        PassportHost.INSTANCE.getLogger().info("start update password!");
        // Same wrapping as updatePhone: success is logged and forwarded if a callback exists, and
        // cancel is dropped.
        LoginApi.getFunction().updatePassword(resolveContext(context), new LoginListeners.PasswordUpdateListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportHost.INSTANCE.getLogger().info("driver login sdk update password success!");
                if (callback != null) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public static void setPhoneNumber(String phone) {
        // Null or empty input is skipped, so a blank value never overwrites the configured number.
        if (!TextUtils.isEmpty(phone)) {
            LoginApi.getConfig().setPhoneNumber(phone);
        }
    }

    public static void startLoginFlow(Context context) {
        // Unlike the methods that use resolveContext, this method and startLoginForResult pass the
        // context through unchanged, with no null fallback.
        LoginApi.getListenerApi().startLoginFlow(context);
    }

    public static void addListener(LoginListeners.LoginListener listener) {
        LoginApi.getListenerApi().addListener(listener);
    }

    public static void startLoginForResult(Context context, int requestCode) {
        LoginApi.getFunction().startLoginForResult(context, requestCode);
    }

    public static void setAccountId(String accountId) {
        // This setter and the next three write straight into the LoginStore singleton, bypassing
        // LoginApi.
        com.didi.unifylogin.store.LoginStore.getInstance().setAccountId(accountId);
    }

    public static void setSessionId(String session) {
        com.didi.unifylogin.store.LoginStore.getInstance().setSessionId(session);
    }

    public static void setLoginTime(long time) {
        com.didi.unifylogin.store.LoginStore.getInstance().setTime(time);
    }

    public static void setDriverRole(int role) {
        com.didi.unifylogin.store.LoginStore.getInstance().setRole(role);
    }

    public static boolean checkRole(int role) {
        return LoginApi.getStore().hasRole(role);
    }

    private static Context resolveContext(Context context) {
        // Fallback for callers without a context: a null argument is replaced by the host
        // provider's context.
        return context != null ? context : PassportHost.INSTANCE.getContextProvider().getContext();
    }

    /**
     * 重置登录工具类
     */
    public static void resetLoginUtils() {
        LoginUtils.reset();
    }


    /**
     * Success hook for the update flows, given the Activity that the SDK listener reports.
     */
    public interface UpdateCallback {
        void onSuccess(Activity activity);
    }

}
