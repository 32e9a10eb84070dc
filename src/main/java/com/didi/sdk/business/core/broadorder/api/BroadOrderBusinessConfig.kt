/*
 * Carries the Application for the broad-order business. The companion build applies a
 * configuration block to a new Builder and returns the config it builds.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {

    class Builder {

        private lateinit var app: Application

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        /**
         * app() must be called first, because reading the uninitialized lateinit field throws.
         */
        fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(app)
        }

    }

    companion object {
        inline fun build(block: BroadOrderBusinessConfig.Builder.() -> Unit) =
            BroadOrderBusinessConfig.Builder().apply(block).build()
    }

}
