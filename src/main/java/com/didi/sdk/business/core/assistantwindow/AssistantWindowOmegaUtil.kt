package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTrackerProvider

/**
 * 小助手贴边埋点：hh_dri_dock_ck、hh_dri_dock_sw
 */
class AssistantWindowOmegaUtil {
    companion object {
        @JvmStatic
        fun trackDockCheck(page: String, dock_status: String) {
            // Both events send the same two keys, page and dock_status; only the event id differs.
            OmegaTrackerProvider.getInstance().trackEvent(
                "hh_dri_dock_ck",
                mapOf(Pair("page", page), Pair("dock_status", dock_status))
            )
        }

        @JvmStatic
        fun trackDockSwitch(page: String, dock_status: String) {
            OmegaTrackerProvider.getInstance().trackEvent(
                "hh_dri_dock_sw",
                mapOf(Pair("page", page), Pair("dock_status", dock_status))
            )
        }
    }
}
