/*
 * A null activity counts as finishing, so callers need no separate null check.
 */
package com.didi.sdk.tools.utils

import android.app.Activity

object ActivityUtils {

    /** True when there is no activity or it is finishing, so nothing should be shown on it. */
    @JvmStatic
    fun isFinishing(activity: Activity?): Boolean = activity == null || activity.isFinishing
}
