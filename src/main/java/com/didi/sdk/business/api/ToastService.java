/*
 * Shows short and long toasts with the application from the config given to init, or with the app
 * context from ContextProviderService before init.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.widget.Toast;

import com.didi.sdk.business.api.model.toast.ToastConfig;

/** Shows the app's toasts: a short one, or a longer information toast. */
public class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    private ToastConfig config;

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig toastConfig) {
        config = toastConfig;
    }

    public void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showInfo(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private void show(String msg, int duration) {
        Context context = config != null ? config.getApp() : ContextProviderService.getInstance().getAppContext();
        // Toast.makeText needs a thread with a Looper, so callers on other threads post to the
        // main thread first, as PayPushHandler does.
        Toast.makeText(context, msg, duration).show();
    }
}
