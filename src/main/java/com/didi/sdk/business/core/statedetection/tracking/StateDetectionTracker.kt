/*
 * Sends block events through OmegaTrackerProvider with the block's type and id as parameters; the
 * click event also carries the button's text, so two buttons on one block are told apart.
 */
package com.didi.sdk.business.core.statedetection.tracking

import com.didi.sdk.business.api.OmegaTrackerProvider

/** Tracks the detection's blocks: each shown, and each button clicked with its text. */
object StateDetectionTracker {

    @JvmStatic
    fun reportBlockShown(blockType: Int, blockId: Int) {
        OmegaTrackerProvider.getInstance().trackEvent(
            "hh_state_detect_block_sw", mapOf("block_type" to blockType, "block_id" to blockId)
        )
    }

    @JvmStatic
    fun reportBlockClicked(blockType: Int, blockId: Int, buttonText: String) {
        OmegaTrackerProvider.getInstance().trackEvent(
            "hh_state_detect_block_ck",
            mapOf("block_type" to blockType, "block_id" to blockId, "button_text" to buttonText)
        )
    }
}
