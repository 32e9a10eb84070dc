package com.didi.sdk.tools.utils;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** True when there is no activity or it is finishing, so nothing should be shown on it. */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }
}
