package com.didi.sdk.business.api

import android.app.Application

/** The settings of the app's toggle service: its server, its namespace and the params every request carries. */
class ac private constructor(
    val app: Application?,
    val baseUrl: String?,
    val namespace: String?,
    val params: () -> Map<String, Any?>
) {

    class Builder {
        private var app: Application? = null
        private var baseUrl: String? = null
        private var namespace: String? = null
        private var params: () -> Map<String, Any?> = { emptyMap() }

        fun seventyeightrforrqrtz(app: Application) = apply { this.app = app }

        fun seventyeightrforrqrtz(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun seventyeightcrygmq(namespace: String) = apply { this.namespace = namespace }

        fun seventyeightrforrqrtz(params: () -> Map<String, Any?>) = apply { this.params = params }

        fun seventyeightrforrqrtz() = ac(app, baseUrl, namespace, params)
    }

    companion object {
        @JvmStatic
        fun seventyeightrforrqrtz_2() = Builder()
    }
}
