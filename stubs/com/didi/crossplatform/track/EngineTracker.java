/*
 * Stand-in for the cross-platform tracking SDK's engine tracker: each indicator or item becomes
 * an Omega event tagged with the tracker config's engine, app and native version.
 */
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackerConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EngineTracker {

    private final TrackerConfig config;

    public EngineTracker(TrackerConfig config) {
        this.config = config;
    }

    public void trackIndicator(EngineItem.CommonIndicator indicator, boolean exception, String errorCode, long duration) {
        Map<String, Object> attrs = attrs();
        attrs.put("indicator", indicator.name());
        attrs.put("exception", exception);
        attrs.put("error_code", errorCode);
        attrs.put("duration", duration);
        OmegaSDK.trackEvent("tech_engine_indicator", attrs);
    }

    public void trackItem(EngineItem item) {
        Map<String, Object> attrs = attrs();
        attrs.put("function_name", item.functionName);
        attrs.put("function_desc", item.functionDesc);
        attrs.put("is_success", item.isSuccess);
        attrs.put("cost", item.cost);
        attrs.put("error_code", item.errorCode);
        OmegaSDK.trackEvent("tech_engine_item", attrs);
    }

    private Map<String, Object> attrs() {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("engine", config.engine);
        attrs.put("app_id", config.appId);
        attrs.put("native_version", config.nativeVersion);
        return attrs;
    }
}
