/*
 * Singleton guard around DialogFragment.show. It refuses when there is no FragmentManager or its
 * state is already saved, because committing then throws IllegalStateException.
 */
package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows dialogs on a screen that can still take them. */
public class DialogHelper {

    private static final DialogHelper INSTANCE = new DialogHelper();

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /** Shows the dialog unless the screen is gone or has saved its state; tells whether it did. */
    public boolean show(FragmentManager fragmentManager, DialogFragment dialog, int flags) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return false;
        }
        // The class name is the tag, so findFragmentByTag with it finds this dialog; two dialogs
        // of the same class share one tag.
        dialog.show(fragmentManager, dialog.getClass().getName());
        return true;
    }
}
