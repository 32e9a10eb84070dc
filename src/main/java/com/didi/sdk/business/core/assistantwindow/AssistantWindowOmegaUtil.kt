/*
 * Sends the assistant window's dock click and show events to the shared Omega tracker, with a page
 * and dock status payload.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTrackerProvider

/**
 * 小助手贴边埋点：hh_dri_dock_ck、hh_dri_dock_sw
 */
class AssistantWindowOmegaUtil {
    companion object {
        @JvmStatic
        fun trackDockClick(page: String, dockStatus: String) {
            // Each call builds a fresh map, and the show event uses the same two keys.
            OmegaTrackerProvider.getInstance().trackEvent(
                "hh_dri_dock_ck",
                mapOf(Pair("page", page), Pair("dock_status", dockStatus))
            )
        }

        @JvmStatic
        fun trackDockShow(page: String, dockStatus: String) {
            OmegaTrackerProvider.getInstance().trackEvent(
                "hh_dri_dock_sw",
                mapOf(Pair("page", page), Pair("dock_status", dockStatus))
            )
        }
    }
}
