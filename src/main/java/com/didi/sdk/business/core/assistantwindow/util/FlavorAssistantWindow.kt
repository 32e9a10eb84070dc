/*
 * Supplies flavor settings for the assistant float window: icon offsets fixed when the companion
 * loads, a square view size from one dimension resource, and an event prefix.
 */
package com.didi.sdk.business.core.assistantwindow.util

import android.content.Context
import com.didi.sdk.business.core.assistantwindow.R
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.ScreenUtil

class FlavorAssistantWindow {
    companion object {
        @JvmField
        val DEFAULT_GUARD_ICON_X: Int = DimenUtils.dp2px(12)
        @JvmField
        val DEFAULT_GUARD_ICON_Y: Int = ScreenUtil.getWindowWidth() * 2 / 3

        @JvmStatic
        fun getFloatViewHeight(context: Context): Int {
            return DimenUtils.getDimenPx(R.dimen._70_dp)
        }

        @JvmStatic
        fun getFloatViewWidth(context: Context): Int {
            return DimenUtils.getDimenPx(R.dimen._70_dp)
        }

        @JvmStatic
        fun getTrackEventIdPrefix(): String {
            return "hh"
        }

    }
}
