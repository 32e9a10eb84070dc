/*
 * Stand-in for the Omega analytics SDK's entry point: forwards to Omega, which records events.
 */
package com.didichuxing.omega.sdk.init;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

public final class OmegaSDK {

    private static volatile OMGUserStateSetting.OMGUserState userState;

    private OmegaSDK() {
    }

    public static void init(Context context) {
        Omega.init(context);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = Omega.newEvent(eventId);
        event.putAllAttrs(attrs);
        Omega.trackEvent(event);
    }

    public static void setUserState(OMGUserStateSetting.OMGUserState state) {
        userState = state;
    }

    public static OMGUserStateSetting.OMGUserState getUserState() {
        return userState;
    }
}
