/*
 * Handles the storage write permission: it reports each system answer under the SDCARD category
 * and passes it to the caller's callback. A denial also opens a dialog whose confirm action starts
 * the same request again. Two Permission descriptors, onH5TakePic and onScanQrCode, carry the
 * permission string, request code and scene for that flow. Shared access goes through get(), which
 * lazily creates one instance.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionCategory
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionDefaults
import com.didi.sdk.foundation.permission.PermissionResources
import com.didi.sdk.foundation.permission.R

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    /**
     * Storage shows no description while the system asks; the answer alone decides the granted or
     * denied path.
     */
    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity, permission: Permission
    ) {
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: RequestCallback?,
        permission: Permission
    ) {
        // The report is sent before the callback, and a null callback only skips the notification.
        PermissionReporter.getInstance().reportGranted(PermissionCategory.SDCARD, permission)
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: RequestCallback?,
        permission: Permission
    ) {
        // The caller hears onPermissionDenied before the dialog appears, so a later grant from the
        // dialog reaches the same callback as onPermissionGranted.
        PermissionReporter.getInstance().reportDenied(PermissionCategory.SDCARD, permission)
        callback?.onPermissionDenied(permission)

        showRequestDialog(
            activity, PermissionDefaults.SdCard.dialogTitle(), PermissionDefaults.SdCard.dialogMessage(),
            notOpen = PermissionResources.getString(R.string.not_open),
            goOpen = PermissionResources.getString(R.string.go_open),
            goOpenRunnable = Runnable { requestPermission(activity, permission, callback) }
        )
    }

    /**
     * The getter builds a new object on every read, so two reads never return the same instance.
     */
    override val onH5TakePic: Permission
        get() = object : Permission {
            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<out SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getString(): String {
                return Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            override fun getDesc(): String {
                return "存储"
            }

            // Both descriptors use request code 5, so only getScene tells them apart.
            override fun getRequestCode(): Int {
                return 5
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getScene(): Int {
                return SCENE_SAVE_IMAGE
            }
        }

    /**
     * Matches onH5TakePic except that isCompulsive returns true and the scene is
     * SCENE_SCAN_QR_CODE.
     */
    override val onScanQrCode: Permission
        get() = object : Permission {
            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<out SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getString(): String {
                return Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            override fun getDesc(): String {
                return "存储"
            }

            override fun getRequestCode(): Int {
                return 5
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getScene(): Int {
                return SCENE_SCAN_QR_CODE
            }
        }

    companion object {

        /**
         * 保存图片场景
         */
        const val SCENE_SAVE_IMAGE: Int = 0

        /**
         * 扫描二维码场景
         */
        const val SCENE_SCAN_QR_CODE: Int = 1

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() share one
         * instance.
         */
        private val instance: SdCardPermission by lazy {
            SdCardPermission()
        }

        @JvmStatic
        fun get(): SdCardPermission = instance
    }
}
