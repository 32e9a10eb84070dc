package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** Opens a screen of the system settings. */
final class SettingsOpener {

    private SettingsOpener() {
    }

    static void open(Context context, String action, Runnable onFailed) {
        Intent intent = new Intent(action);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onFailed != null) {
                onFailed.run();
            }
        }
    }
}
