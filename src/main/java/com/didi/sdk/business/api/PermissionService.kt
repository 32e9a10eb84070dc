/*
 * Checks runtime permissions with ContextCompat and asks for them through the activity's result
 * registry, with one registration per request that removes itself once the answer comes.
 * requestPermission turns the answer into a call on the callback, and a denied compulsive
 * permission first calls the listener of the config given to init.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback

/**
 * Checks and asks for runtime permissions. When the driver turns down one they cannot work without,
 * the listener of the config is told.
 */
class PermissionService private constructor() {

    /**
     * Null until init; while null, a denied compulsive permission reaches only the callback.
     */
    private var config: PermissionConfig? = null

    fun init(config: PermissionConfig) {
        this.config = config
    }

    fun isGranted(context: Context, permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.getString()) == PackageManager.PERMISSION_GRANTED

    /** Asks the system for the permission and tells the callback the driver's answer. */
    fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback) {
        // The registry key comes from the request code, so code 3 gives "permission_3".
        ask(activity, "permission_" + permission.getRequestCode(), permission.getString()) { granted ->
            if (granted) {
                callback.onPermissionGranted(permission)
            } else {
                // The config listener hears of the denial before the callback does.
                if (permission.isCompulsive()) {
                    config?.listener?.onNotify()
                }
                callback.onPermissionDenied(permission)
            }
        }
    }

    /** Asks the system once for the permission, under the key, and hands the answer on. */
    fun ask(activity: ComponentActivity, key: String, permission: String, answered: (Boolean) -> Unit) {
        var request: ActivityResultLauncher<String>? = null
        // Registered without a lifecycle owner, so the registration stays until unregister; the
        // callback unregisters it when the one answer arrives, which is why request is a nullable
        // var captured before register returns.
        request = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestPermission()) { granted ->
            request?.unregister()
            answered(granted)
        }
        request.launch(permission)
    }

    companion object {
        private val INSTANCE = PermissionService()

        @JvmStatic
        fun getInstance(): PermissionService = INSTANCE
    }
}
