/*
 * Reads whether notifications may be posted and, on newer systems, asks for POST_NOTIFICATIONS
 * through PermissionService before running the caller's follow-up.
 */
package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.PermissionService

object NotificationUtils {

    private const val REQUEST_NOTIFICATION = "notification_permission"

    /** Whether the user lets the app post notifications. */
    @JvmStatic
    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(SpiDepsApi.getAppContext()).areNotificationsEnabled()

    /**
     * Asks for the notification permission where the system grants it at run time and the app
     * lacks it, and runs [granted] once the user has answered, whatever the answer; otherwise
     * runs [granted] at once.
     */
    @JvmStatic
    fun requireNotificationPermission(activity: ComponentActivity, granted: () -> Unit) {
        // Below Android 13 (TIRAMISU) notifications need no run-time permission, so only newer
        // systems without it are asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer is ignored, so granted signals only that the request is over; a caller
            // needing the outcome can check isNotificationEnabled afterwards.
            PermissionService.getInstance().ask(activity, REQUEST_NOTIFICATION, Manifest.permission.POST_NOTIFICATIONS) { granted() }
        } else {
            granted()
        }
    }
}
