/*
 * Plain data for a dialog (title, message, icon and buttons), plus the factory contract that turns
 * that data into a DialogFragment of one style.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/** What a dialog shows, and the factory that makes the dialog of one style. */
public interface DialogServiceProvider {

    interface DialogFactory {
        DialogFragment create(DialogInfo dialogInfo);
    }

    class DialogInfo {
        public String title;
        public String message;
        public int iconRes;
        /**
         * Final but mutable: callers add buttons to this list, and the list itself is never
         * replaced.
         */
        public final List<DialogButtonInfo> buttons = new ArrayList<>();

        public static class DialogButtonInfo {
            public String text;
            public Runnable onClick;

            public DialogButtonInfo(String text, Runnable onClick) {
                this.text = text;
                this.onClick = onClick;
            }
        }
    }
}
