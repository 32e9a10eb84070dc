/*
 * Reports analytics events through OmegaSDK, appending order context from the pay parameters in
 * PayContext.holder when they exist.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.track.TrackingConstants.ParamKeys;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {
    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, Object> map) {
        UniversalPayParams payParams = PayContext.holder.get();
        if (payParams != null) {
            // A null map is replaced; a caller's map is modified in place.
            if (map == null) {
                map = new HashMap<>();
            }

            map.put(ParamKeys.BUSINESS_ID, payParams.bid);
            map.put(ParamKeys.ORDER_ID, payParams.oid);
            map.put(ParamKeys.ORDER_STATUS, payParams.orderStatus);
            map.put(ParamKeys.CAR_LEVEL, payParams.carLevel);
            // Prepay orders always report source 1, others their own source.
            map.put(ParamKeys.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }
        // With no pay parameters the map, possibly null, is sent unchanged.
        OmegaSDK.trackEvent(eventId, map);
    }
}
