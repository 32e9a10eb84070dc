/*
 * Holds fixed push settings: the application, host, kick-off error flag and an optional callback
 * that supplies extra upload parameters and notification titles. Instances come from the nested
 * Builder, usually through the companion build block, which applies setters in order and then
 * constructs the config.
 */
package com.didi.sdk.business.api.push

import android.app.Application

class PushConfig(
        val app: Application,
        val pushHost: String,
        val needHandleKickOffError: Boolean,
        val callback: Callback?) {

    interface Callback {
        fun getExtraPushUploadParams(): Map<String, Any?>?
        fun getNotificationConfigProvider(): NotificationConfigProvider?
    }

    interface NotificationConfigProvider {
        fun getPushConnectedTitle(): String
        fun getPushConnectingTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    class Builder {
        /**
         * app() must be called before build(); otherwise reading this lateinit property throws.
         */
        private lateinit var app: Application
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null
        fun app(app: Application) = apply { this.app = app }
        fun pushHost(pushHost: String) = apply { this.pushHost = pushHost }
        fun needHandleKickOffError(needHandleKickOffError: Boolean) =
                apply { this.needHandleKickOffError = needHandleKickOffError }

        fun callback(callback: Callback) = apply { this.callback = callback }
        fun build(): PushConfig {
            return PushConfig(app, pushHost, needHandleKickOffError, callback)
        }
    }

    companion object {
        /**
         * Runs the block on a fresh Builder, so unset fields keep their defaults: empty host,
         * false flag, null callback.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
