/*
 * Each method sends one fixed event name with no parameters through OmegaTrackerProvider;
 * onCardBind reports once per call, so a card that is bound again is counted again.
 */
package com.didi.sdk.business.core.statedetection.recommend

import com.didi.sdk.business.api.OmegaTrackerProvider

/** Tracks the hot-area card: shown, and "more" clicked. */
object RecommendCardEvents {

    @JvmStatic
    fun onCardBind() {
        OmegaTrackerProvider.getInstance().trackSimpleEvent("hh_state_detect_hotmap_card_sw")
    }

    @JvmStatic
    fun onMoreClick() {
        OmegaTrackerProvider.getInstance().trackSimpleEvent("hh_state_detect_hotmap_more_ck")
    }
}
