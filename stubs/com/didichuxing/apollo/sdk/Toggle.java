/*
 * Stand-in for the Apollo toggle SDK: a toggle held in memory.
 */
package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;

public class Toggle implements IToggle, IExperiment {

    private final boolean allow;
    private final Map<String, Object> params;

    public Toggle(boolean allow, Map<String, ?> params) {
        this.allow = allow;
        this.params = new HashMap<>(params);
    }

    @Override
    public boolean allow() {
        return allow;
    }

    @Override
    public IExperiment getExperiment() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }
}
