/*
 * Decides whether to ask the driver for RECORD_AUDIO and reports the outcome. checkMicPermission
 * gates on the grant or the working state, then hands over to requestMicPermission. That method
 * answers at once when the permission is granted or no page exists, and otherwise asks the shared
 * PermissionService with a MicPermission carrying the scene. Every path ends in granted or denied,
 * which read the dispatcher from AudioRecordContext, so the shared context must be refreshed
 * before any check.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordContext
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * Checks and asks for the microphone through the permission module. Each answer goes to the
 * dispatcher, which starts or stops the recording, and then to the caller's callback; a denial is
 * also shown to the driver.
 */
internal class MicPermissionChecker(
    private val acquireActivity: () -> FragmentActivity?,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    private val viewService: BizViewServiceDelegate
) {

    /**
     * Checks with the TRIP scene whatever scene the caller has. It reads the shared context, so it
     * throws before the first init.
     */
    fun isMicPermissionGranted(): Boolean =
        PermissionService.getInstance().isGranted(AudioRecordContext.context(), MicPermission(SceneType.TRIP))

    /** A driver who is not working (logged in, and online or on a trip) is not asked. */
    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Example: logged in and on a trip but offline counts as working; logged out never counts,
        // whatever the other states.
        val working = passportManager.isLogin() && (onlineStateManager.isOnline() || orderServingManager.isTravelServing())
        // A granted permission also goes through requestMicPermission, which answers granted at
        // once without a prompt.
        if (isMicPermissionGranted() || working) {
            requestMicPermission(scene, curPage, callback)
        } else {
            // Denied without a prompt; the driver still sees the denial view and the dispatcher
            // hears of it.
            denied(scene, callback)
        }
    }

    /** Asks on [curPage], or the config's page; without a page the answer is no. */
    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Checked again here because requestMicPermission is also called directly; no prompt
        // appears when the permission is already granted.
        if (isMicPermissionGranted()) {
            granted(callback)
            return
        }
        // The caller's page takes precedence over the config's.
        val page = curPage ?: acquireActivity()
        if (page == null) {
            denied(scene, callback)
            return
        }
        // The answer may arrive later, after the driver responds. The scene goes both into the
        // Permission and to denied, so the denial shown matches the place where the driver was
        // asked.
        PermissionService.getInstance().requestPermission(page, MicPermission(scene), object : RequestCallback {
            override fun onPermissionGranted(permission: Permission) {
                granted(callback)
            }

            override fun onPermissionDenied(permission: Permission) {
                denied(scene, callback)
            }
        })
    }

    private fun granted(callback: MicPermissionCheckCallback?) {
        // The dispatcher hears first, then the callback; with a null callback only the dispatcher
        // hears.
        AudioRecordContext.dispatcher().notifyMicPermissionGranted()
        callback?.onPermissionGranted()
    }

    private fun denied(scene: Int, callback: MicPermissionCheckCallback?) {
        // The denial view is shown on every denial path, including a check that never prompted.
        viewService.showMicPermissionDenied(scene)
        AudioRecordContext.dispatcher().notifyMicPermissionDenied()
        callback?.onPermissionDenied()
    }

    private class MicPermission(private val scene: Int) : Permission {
        override fun checkOnPageStarted() = false

        override fun getCheckerClz() = MicPermissionChecker::class.java

        override fun getString() = Manifest.permission.RECORD_AUDIO

        override fun getDesc() = "microphone"

        override fun getRequestCode() = REQUEST_CODE

        override fun isCompulsive() = false

        override fun getScene() = scene
    }

    private companion object {
        /**
         * Sent with every microphone request through MicPermission.
         */
        const val REQUEST_CODE = 6
    }
}
