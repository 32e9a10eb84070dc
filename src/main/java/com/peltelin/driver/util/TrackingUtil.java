/*
 * Holds tracked event ids and sends them through OmegaTrackerProvider.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTrackerProvider;

/** The app's tracked events. */
public final class TrackingUtil {

    public static final String EVENT_REWARD_LIST_MORE_CLICK = "hh_home_reward_list_more_ck";

    private TrackingUtil() {
    }

    /** The driver opened the whole reward list from the home page. */
    public static void trackRewardListMoreClick() {
        // trackSimpleEvent sends the id alone, with no attributes.
        OmegaTrackerProvider.getInstance().trackSimpleEvent(EVENT_REWARD_LIST_MORE_CLICK);
    }
}
