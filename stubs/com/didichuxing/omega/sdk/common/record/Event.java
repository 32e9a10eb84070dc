/*
 * Stand-in for the Omega analytics SDK: one event with its attributes.
 */
package com.didichuxing.omega.sdk.common.record;

import com.didichuxing.omega.sdk.Omega;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, ?> values) {
        if (values != null) {
            attrs.putAll(values);
        }
    }

    /** Adds the type of the active network ("none" without one) once Omega knows the app. */
    public void putNetType() {
        String netType = Omega.getNetType();
        if (netType != null) {
            attrs.put("net_type", netType);
        }
    }

    @Override
    public String toString() {
        return eventId + attrs;
    }
}
