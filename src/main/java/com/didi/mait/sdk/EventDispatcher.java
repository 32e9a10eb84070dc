/*
 * Keeps one listener per app id in a static concurrent map and forwards reported events to it.
 */
package com.didi.mait.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @描述 事件分发器
 */
public class EventDispatcher {

    private static Map<String, Listener> listeners = new ConcurrentHashMap<>();

    /**
     * The first non-null listener for an app id wins and later ones are ignored; a null appId
     * throws, since ConcurrentHashMap rejects null keys.
     */
    public static void register(String appId, Listener listener) {
        if (!listeners.containsKey(appId) && listener != null) {
            listeners.put(appId, listener);
        }
    }

    public static void dispatch(String appId, String event, Map<String, Object> params) {
        Listener listener = listeners.get(appId);
        if (listener != null) {
            listener.onEvent(event, params);
        }
    }

    public interface Listener {

        void onEvent(String eventName, Map<String, Object> params);

    }

}
