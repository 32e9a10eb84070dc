/*
 * Keeps one loading dialog per activity. The default factory creates it the first time it is
 * needed, later showLoading calls reuse it, and dismissLoading removes it.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;

import com.didi.sdk.tools.widgets.DefaultKfLoadingDialogFactory;
import com.didi.sdk.tools.widgets.KfLoadingDialogFactory;

import java.util.WeakHashMap;

/** One dimmed loading dialog per screen. A null or finishing screen shows nothing. */
public class LoadingService {

    private static final LoadingService INSTANCE = new LoadingService();

    private final KfLoadingDialogFactory factory = new DefaultKfLoadingDialogFactory();
    /**
     * Weak keys let the entry of an activity that is gone be dropped without an explicit dismiss.
     */
    private final WeakHashMap<Activity, Dialog> dialogs = new WeakHashMap<>();

    public static LoadingService getInstance() {
        return INSTANCE;
    }

    public void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = factory.create(activity, true);
            dialogs.put(activity, dialog);
        }
        dialog.show();
    }

    public void dismissLoading(Activity activity) {
        // The entry is removed as well as dismissed, so the next showLoading builds a new dialog
        // instead of reusing this one.
        Dialog dialog = activity == null ? null : dialogs.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
