/*
 * Holds the settings of the toggle service, built only through Builder since the constructor is
 * private; builder() lets Java call it as ToggleServiceConfig.builder().
 */
package com.didi.sdk.business.api

import android.app.Application

/** The settings of the app's toggle service: its server, its namespace and the params every request carries. */
class ToggleServiceConfig private constructor(
    val app: Application?,
    val baseUrl: String?,
    val namespace: String?,
    val params: () -> Map<String, Any?>
) {

    class Builder {
        private var app: Application? = null
        private var baseUrl: String? = null
        private var namespace: String? = null
        /**
         * Unset fields stay null and params defaults to a function giving an empty map; since
         * params is a function, its map is made each time it is called, not when the config is
         * built.
         */
        private var params: () -> Map<String, Any?> = { emptyMap() }

        fun setApp(app: Application) = apply { this.app = app }

        fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun setNamespace(namespace: String) = apply { this.namespace = namespace }

        fun setParams(params: () -> Map<String, Any?>) = apply { this.params = params }

        fun build() = ToggleServiceConfig(app, baseUrl, namespace, params)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
