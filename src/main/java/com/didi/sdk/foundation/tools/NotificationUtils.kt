package com.didi.sdk.foundation.tools

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object NotificationUtils {

    private const val REQUEST_NOTIFICATION = 0x4E4F

    /** Whether the user lets the app post notifications. */
    @JvmStatic
    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(SpiDepsApi.getAppContext()).areNotificationsEnabled()

    /**
     * Asks for the notification permission where the system grants it at run time and the app
     * lacks it; otherwise runs [granted].
     */
    @JvmStatic
    fun requireNotificationPermission(activity: Activity, granted: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATION)
        } else {
            granted()
        }
    }
}
