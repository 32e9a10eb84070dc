/*
 * Starts a settings screen by its action, catching only the case where no app handles it.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/** Opens a screen of the system settings. */
internal object SettingsOpener {

    fun open(context: Context, action: String, onFailed: Runnable?) {
        val intent = Intent(action)
        if (context !is Activity) {
            // Starting an activity from a non-activity context needs a new task, else
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onFailed?.run()
        }
    }
}
