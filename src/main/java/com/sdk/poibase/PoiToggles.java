/*
 * Reads feature switches from Apollo toggles: whether map logging and pick-up session front are
 * on, and whether the POI database may skip encryption for this device.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.security.safecollector.DeviceInfoCollector;

public class PoiToggles {

    private static final String mapLogSwitchKey = "map_log_enable_switcher_2";

    public static boolean isMapLogEnabled() {
        try{
            // An IncompatibleClassChangeError from the toggle library turns logging off instead of
            // crashing; isPickUpSessionFront has no such guard.
            return Apollo.getToggle(mapLogSwitchKey).allow();
        }catch (IncompatibleClassChangeError e){
            return false;
        }
    }

    public static boolean isPickUpSessionFront(){
        return Apollo.getToggle("pick_up_session_front").allow();
    }

    /**
     * 检测是否允许poi检索库不加密
     */
    public static boolean isPoiDatabaseAllowed(String deviceId){
        boolean allow = false;
        IToggle toggle = Apollo.getToggle("map_poi_database_no_encrypt");
        // Unless the toggle allows and carries an experiment, the result is false.
        if (toggle.allow()&& toggle.getExperiment() != null){
            String blackListUids = toggle.getExperiment().getParam("uid", "");
            String blackListModels = toggle.getExperiment().getParam("model_type", "");
            // 0 is passed as the fallback, which selects plan 0.
            int plan = toggle.getExperiment().getParam("plan", 0);

            // Matching is by substring, so with uid "abc123,def" a deviceId "abc" matches. Plan 0
            // checks the device id, 1 the model, 2 needs both, any other plan gives false, and an
            // empty id or model gives false.
            if(plan == 0){
                if (!TextUtils.isEmpty(deviceId)){
                    allow = blackListUids.contains(deviceId);
                }
            }else if(plan == 1){
                String currentModel = DeviceInfoCollector.getModel();
                if (!TextUtils.isEmpty(currentModel)){
                    allow = blackListModels.contains(currentModel);
                }
            }else if(plan == 2){
                String currentModel = DeviceInfoCollector.getModel();
                if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(currentModel)){
                    allow = blackListUids.contains(deviceId) && blackListModels.contains(currentModel);
                }
            }else {
                allow = false;
            }
        }

        return allow;
    }
}
