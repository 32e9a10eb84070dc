/*
 * Reads screen sizes, density and status-bar height, either from the system resources or from a
 * given Context or Activity. The no-argument status-bar height is looked up once and then kept in
 * a shared field.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

class ScreenUtil private constructor() {
    companion object {

        private var sStatusBarHeight = 0

        @JvmStatic
        fun getStatusBarHeight(): Int {
            // Zero means not yet found, so a missing resource is looked up again on each call and
            // 0 is returned.
            if (sStatusBarHeight != 0) {
                return sStatusBarHeight
            }
            val identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                sStatusBarHeight = Resources.getSystem().getDimensionPixelSize(identifier)
            }
            return sStatusBarHeight
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            // The visible frame starts below the status bar, so its top offset is taken as the
            // height; it can be 0 when the bar is hidden.
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }

        fun getWindowWidth(): Int {
            // Returns 0 if the system resources have no display metrics.
            Resources.getSystem().displayMetrics ?: return 0
            return Resources.getSystem().displayMetrics.widthPixels
        }

        fun getWindowWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        fun getWindowHeight(): Int {
            Resources.getSystem().displayMetrics ?: return 0
            return Resources.getSystem().displayMetrics.heightPixels
        }

        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        /**
         * scaledDensity includes the user's font scale; the fallback 1 is an Int, so the return
         * type is Any.
         */
        fun getScreenDensity(): Any {
            Resources.getSystem().displayMetrics ?: return 1
            return Resources.getSystem().displayMetrics.scaledDensity
        }

        fun getScreenDensity(context: Context): Float {
            return context.resources.displayMetrics.scaledDensity
        }
    }
}
