/*
 * Holds the Application and toast style, created through a DSL that runs a block on a Builder and
 * then calls its build.
 */
package com.didi.sdk.business.api.model.toast

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("StaticFieldLeak")
class ToastConfig(
    val app: Application,
    @ToastStyle val toastStyle: Int
) {
    companion object {
        /**
         * The block must call app(), because build reads the lateinit field.
         */
        inline fun build(block: Builder.() -> Unit): ToastConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder {
        // 应用主模块
        private lateinit var app: Application
        // 通用 Toast 样式
        @ToastStyle
        private var toastStyle: Int = ToastStyle.STYLE_TWO


        fun app(app: Application) = apply { this.app = app }

        /**
         * 通用 Toast 样式
         */
        fun toastStyle(@ToastStyle toastStyle: Int) = apply { this.toastStyle = toastStyle }

        /**
         * Throws UninitializedPropertyAccessException if app() was never called; toastStyle
         * defaults to STYLE_TWO.
         */
        fun build() = ToastConfig(app, toastStyle)
    }
}
