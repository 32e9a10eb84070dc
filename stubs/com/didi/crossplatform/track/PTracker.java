/*
 * Stand-in for the cross-platform tracking SDK's SDK tracker: the start and end of each engine
 * step become Omega events tagged with the track params and the caller's extras.
 */
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackParams;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class PTracker {

    private final TrackParams params;

    public PTracker(TrackParams params) {
        this.params = params;
    }

    public void trackCommonEngineStart(EngineItem.CommonIndicator indicator, HashMap<String, Object> extra) {
        OmegaSDK.trackEvent("tech_engine_start", attrs(indicator, extra));
    }

    public void trackCommonEngineEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
                                     HashMap<String, Object> extra) {
        Map<String, Object> attrs = attrs(indicator, extra);
        attrs.put("is_success", success);
        attrs.put("error_msg", errorMsg);
        attrs.put("error_code", errorCode);
        OmegaSDK.trackEvent("tech_engine_end", attrs);
    }

    private Map<String, Object> attrs(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        Map<String, Object> attrs = new HashMap<>(extra);
        attrs.put("sdk_type", params.sdkType);
        attrs.put("sdk_version", params.sdkVersion);
        attrs.put("module_name", params.moduleName);
        attrs.put("module_version", params.moduleVersion);
        attrs.put("resource", params.resource);
        attrs.put("indicator", indicator.name());
        return attrs;
    }
}
