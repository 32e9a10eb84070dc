/*
 * Checks CALL_PHONE against the application context, so callers need no activity; it never
 * requests the permission.
 */
package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    /** Whether the app may place phone calls, as a security call needs. */
    @JvmStatic
    fun hasPermission(): Boolean = ContextCompat.checkSelfPermission(SpiDepsApi.getAppContext(),
        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
}
