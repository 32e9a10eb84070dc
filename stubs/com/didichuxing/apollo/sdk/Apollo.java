/*
 * Stand-in for the Apollo toggle SDK: toggles live in memory, all off until setToggle sets them,
 * and the listeners of a toggle hear each change. The request hook adds its parameters to
 * requestParams(), what a toggle request would send; reload, the stand-in's toggle request, tells
 * every listener its toggle again.
 */
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {

    public interface ToggleListener {
        void onToggleChanged(IToggle toggle);
    }

    private static final Map<String, IToggle> TOGGLES = new ConcurrentHashMap<>();
    private static final Map<String, List<ToggleListener>> LISTENERS = new ConcurrentHashMap<>();
    private static volatile RequestHandler requestHandler;

    private Apollo() {
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** The toggle set under name, or one that allows as defaultAllow says when none is. */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        IToggle toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(defaultAllow, Collections.emptyMap());
    }

    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        Toggle toggle = new Toggle(allow, params);
        TOGGLES.put(name, toggle);
        for (ToggleListener listener : LISTENERS.getOrDefault(name, Collections.emptyList())) {
            listener.onToggleChanged(toggle);
        }
    }

    public static void addToggleListener(String name, ToggleListener listener) {
        LISTENERS.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void setRequestHandler(RequestHandler handler) {
        requestHandler = handler;
    }

    public static void reload() {
        for (Map.Entry<String, List<ToggleListener>> entry : LISTENERS.entrySet()) {
            for (ToggleListener listener : entry.getValue()) {
                listener.onToggleChanged(getToggle(entry.getKey()));
            }
        }
    }

    public static Map<String, Object> requestParams() {
        RequestParams params = new RequestParams();
        RequestHandler handler = requestHandler;
        if (handler != null) {
            handler.handleRequestParams(params);
        }
        return params.getParams();
    }
}
