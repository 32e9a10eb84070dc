/*
 * Holds the application, a style code and an optional callback for a dialog as read-only values.
 * You can create it directly, with the chainable Builder, or with the companion's lambda form,
 * which runs the block on a new Builder and then calls build().
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

/**
 *  dialog config:
 *   1、app
 *   2、dialog style
 *   3、callback
 */
class DialogConfig(
    val app: Application,
    val dialogStyle: Int,
    val callback: Callback?
) {

    class Builder {
        /**
         * Has no default, so app() must be called before build(). If it is not, reading it in
         * build() throws UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * Used when dialogStyle() is never called.
         */
        private var dialogStyle: Int = DialogStyle.STYLE_TWO
        private var callback: Callback? = null

        /**
         * dialog context param
         */
        fun app(app: Application) = apply {
            this.app = app
        }

        /**
         * dialog style param
         */
        fun dialogStyle(dialogStyle: Int) = apply {
            this.dialogStyle = dialogStyle

        }

        /**
         * dialog return callback
         */
        fun callback(callback: Callback) = apply {
            this.callback = callback
        }

        /**
         * build dialog config
         */
        fun build() = DialogConfig(app, dialogStyle, callback)

    }


    /**
     * The dialog's host implements this to receive button scheme clicks and action notifications;
     * it may be null in the config.
     */
    interface Callback {

        /**
         * handle dialog button scheme click
         */
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)

        /**
         * notify dialog action with params
         */
        fun notifyDialogAction(params: Map<String, Any?>)

    }

    companion object {
        /**
         * The block has to call app(...) itself, or build() fails for the same reason as with a
         * plain Builder.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().also { it.block() }.build()
    }

}
