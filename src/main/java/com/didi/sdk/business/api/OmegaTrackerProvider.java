/*
 * Sends analytics events to OmegaSDK through one shared instance, in a plain form, a form without
 * attributes and a sampled form.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.Map;
import java.util.Random;

/** The app's analytics: tracks events through Omega. */
public class OmegaTrackerProvider {

    private static final OmegaTrackerProvider INSTANCE = new OmegaTrackerProvider();

    private final Random random = new Random();

    public static OmegaTrackerProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        OmegaSDK.init(context);
    }

    public void trackEvent(String event, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(event, attrs);
    }

    public void trackSimpleEvent(String event) {
        trackEvent(event, Collections.emptyMap());
    }

    /** Tracks the event with the given probability, from 0 (never) to 1 (always). */
    public void trackSampleEvent(String event, Map<String, ?> attrs, float rate) {
        // nextFloat is in [0, 1), so a rate of 0 never tracks and 1 always does; with rate 0.25, a
        // draw of 0.2 tracks and a draw of 0.3 does not.
        if (random.nextFloat() < rate) {
            trackEvent(event, attrs);
        }
    }
}
