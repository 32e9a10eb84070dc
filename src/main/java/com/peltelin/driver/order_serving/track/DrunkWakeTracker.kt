/*
 * Sends the card's show and tap events to OmegaTrackerProvider with the order id under the key
 * oid.
 */
package com.peltelin.driver.order_serving.track

import com.didi.sdk.business.api.OmegaTrackerProvider

/** Tracks the drunk-wake card of an order: shown and tapped. */
object DrunkWakeTracker {

    fun onShow(oid: String?) = track("hh_drunk_wake_card_sw", oid)

    fun onClick(oid: String?) = track("hh_drunk_wake_card_ck", oid)

    private fun track(event: String, oid: String?) {
        // A null oid goes in as a null value.
        OmegaTrackerProvider.getInstance().trackEvent(event, mapOf("oid" to oid))
    }
}
