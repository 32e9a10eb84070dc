/*
 * Holds what PermissionService.init takes: the application, an int app type and an optional
 * listener, which PermissionService calls when a compulsive permission is denied.
 */
package com.didi.sdk.business.api

import android.app.Application

/** What the permission service is set up with: the app, its type, and who hears of a needed permission turned down. */
class PermissionConfig(
    val application: Application,
    val appType: Int,
    val listener: Listener?
) {

    class Builder {
        /**
         * lateinit, so build before setApplication throws UninitializedPropertyAccessException;
         * appType defaults to 0 and listener to null.
         */
        private lateinit var application: Application
        private var appType: Int = 0
        private var listener: Listener? = null

        fun setApplication(application: Application) = apply { this.application = application }

        fun setAppType(appType: Int) = apply { this.appType = appType }

        fun setListener(listener: Listener) = apply { this.listener = listener }

        fun build() = PermissionConfig(application, appType, listener)
    }

    interface Listener {
        /** A permission the driver cannot work without was turned down. */
        fun onNotify()
    }
}
