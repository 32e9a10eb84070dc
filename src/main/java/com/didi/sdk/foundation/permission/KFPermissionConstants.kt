/*
 * Supplies the user-facing titles and body texts for permission and location-setting prompts, with
 * one getter per text, covering location, microphone, camera and storage. Every getter goes
 * through the shared, lazily created Resources handle in the companion object and looks up its
 * string on each call. The texts come in window, dialog and card variants, and each variant is
 * split into a title getter and a content getter. No other state is kept, so callers need only the
 * application context to be available before their first call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

/**
 * Warnings about unused members are silenced because the getters are called only from outside this
 * class. The class has no instance state, so all access goes through the companion.
 */
@Suppress("unused")
class KFPermissionConstants {
    companion object {
        /**
         * This is resolved on the first call to any getter, not when the class loads, so the
         * application context must exist by then. Kotlin's default lazy is synchronized, so
         * concurrent first calls share one Resources object. If the initializer throws, the next
         * access tries it again.
         */
        private val res by lazy {
            ContextProviderService.getInstance().appContext.resources
        }

        /**
         * JvmStatic lets Java callers write KFPermissionConstants.getLocationWindowTitle() instead
         * of going through Companion. Every getter below carries the same annotation for that
         * reason.
         */
        @JvmStatic
        fun getLocationWindowTitle(): String =
            res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun getLocationWindowContent(): String =
            res.getString(R.string.kf_loc_permission_tips_window_content)

        /**
         * Foreground and background location texts are separate resources, so the foreground card
         * and the background card can show different wording.
         */
        @JvmStatic
        fun getForegroundLocationCardTitle(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun getForegroundLocationCardContent(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun getBackgroundLocationDialogTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun getBackgroundLocationDialogContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        @JvmStatic
        fun getBackgroundLocationCardTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun getBackgroundLocationCardContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_content)

        /**
         * The location-toggle groups pair a dialog with a card for three states named in their
         * resource keys: off, GPS-only and network-only.
         */
        @JvmStatic
        fun getLocationToggleOffDialogTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun getLocationToggleOffDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun getLocationToggleOffCardTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun getLocationToggleOffCardContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyCardTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleGpsOnlyCardContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun getLocationToggleNetOnlyDialogTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyDialogContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyCardTitle(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun getLocationToggleNetOnlyCardContent(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun getMicWindowTitle(): String =
            res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        fun getMicWindowContent(): String =
            res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        fun getMicDialogTitle(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * These three alternative dialog bodies share the one title from getMicDialogTitle, and
         * the caller picks the body that fits its situation.
         */
        @JvmStatic
        fun getMicDialogContentForAutoEndOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun getMicDialogContentForStartOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun getMicDialogContentForTrip(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        fun getCameraWindowTitle(): String =
            res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        fun getCameraWindowContent(): String =
            res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        fun getCameraDialogTitle(): String =
            res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        fun getCameraDialogContent(): String =
            res.getString(R.string.kf_camera_permission_tips_dialog_content)

        /**
         * The storage getters read resources whose keys use the sdcard prefix rather than storage,
         * so search for that prefix when changing these texts.
         */
        @JvmStatic
        fun getStorageWindowTitle(): String =
            res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        fun getStorageWindowContent(): String =
            res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun getStorageDialogTitle(): String =
            res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun getStorageDialogContent(): String =
            res.getString(R.string.kf_sdcard_permission_tips_dialog_content)
    }
}
