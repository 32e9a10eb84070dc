/*
 * Declares the contracts of the permission service: a permission with its name, request code,
 * scene and whether it is compulsive, a callback for the answer, and a pair of storage
 * permissions.
 */
package com.didi.sdk.business.api

/** The types of the permission service: a permission, who hears the answer, and the storage permissions. */
interface PermissionServiceProvider {

    /** A runtime permission the app asks for, and in which scene. */
    interface Permission {
        fun checkOnPageStarted(): Boolean

        /** The checker that asks for this permission. */
        fun getCheckerClz(): Class<*>

        /** The Android permission name. */
        fun getString(): String

        fun getDesc(): String

        /**
         * PermissionService builds the registry key of a request from this code.
         */
        fun getRequestCode(): Int

        /** Whether the driver cannot work without it. */
        fun isCompulsive(): Boolean

        /**
         * PermissionReporter writes it into the log line of each answer.
         */
        fun getScene(): Int
    }

    interface RequestCallback {
        fun onPermissionGranted(permission: Permission)

        fun onPermissionDenied(permission: Permission)
    }

    interface SdCardPermission {
        val onH5TakePic: Permission
        val onScanQrCode: Permission
    }
}
