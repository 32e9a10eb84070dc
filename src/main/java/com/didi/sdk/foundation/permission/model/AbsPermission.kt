/*
 * Runs one permission request through PermissionService and leaves each outcome to the subclass.
 * requestPermission checks the permission first and, only when it is missing, shows the subclass's
 * description before the system prompt; both paths end in handlePermissionGranted or
 * handlePermissionDenied with the caller's callback, which this class never calls itself.
 * showRequestDialog builds a two-button dialog that a subclass can show.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.view.DialogHelper
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory

/** Asks for one kind of permission; the subclass decides what each answer leads to. */
abstract class AbsPermission {

    /** Runs while the system asks the driver for the permission, to say what it is for. */
    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    /** A permission held already counts as granted; otherwise the system asks the driver. */
    fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        val service = PermissionService.getInstance()
        // When the permission is already held, no description or prompt is shown and the grant is
        // reported synchronously, before requestPermission returns.
        if (service.isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        performShowPermissionRequestDesc(activity, permission)
        service.requestPermission(activity, permission, object : RequestCallback {
            override fun onPermissionGranted(permission: Permission) {
                // Passes on the permission the service reports, not the one asked for, together
                // with the caller's callback.
                handlePermissionGranted(activity, callback, permission)
            }

            override fun onPermissionDenied(permission: Permission) {
                handlePermissionDenied(activity, callback, permission)
            }
        })
    }

    /** Asks the driver to turn the permission on: [goOpenRunnable] runs on [goOpen], [notOpen] just closes. */
    fun showRequestDialog(
        activity: FragmentActivity, title: String, message: String,
        notOpen: String, goOpen: String, goOpenRunnable: Runnable
    ) {
        // A fresh DialogInfo per call; its buttons list is filled notOpen first, then goOpen.
        val info = DialogServiceProvider.DialogInfo()
        info.title = title
        info.message = message
        info.buttons.add(DialogServiceProvider.DialogInfo.DialogButtonInfo(notOpen, null))
        info.buttons.add(DialogServiceProvider.DialogInfo.DialogButtonInfo(goOpen, goOpenRunnable))
        DialogHelper.getInstance().show(activity.supportFragmentManager, HHDialogFactory().create(info), 0)
    }
}
