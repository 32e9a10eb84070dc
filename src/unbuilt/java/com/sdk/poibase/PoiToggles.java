package com.sdk.poibase;

import android.text.TextUtils;

public class PoiToggles {

    private static final String mapLogSwitchKey = "map_log_enable_switcher_2";

    /**
     * Returns false if the toggle library's classes do not match at runtime
     * (IncompatibleClassChangeError), instead of crashing.
     */
    public static boolean isMapLogEnabled() {
        try{
            return com.didichuxing.apollo.sdk.seventyeightrforrqrtz_2.seventyeightrforrqrtz(mapLogSwitchKey).seventyeightcrygmq();
        }catch (IncompatibleClassChangeError e){
            return false;
        }
    }

    public static boolean isPickUpSessionFront(){
        return com.didichuxing.apollo.sdk.seventyeightrforrqrtz_2.seventyeightrforrqrtz("pick_up_session_front").seventyeightcrygmq();
    }

    /**
     * 检测是否允许poi检索库不加密
     */
    public static boolean isPoiDatabaseAllowed(String deviceId){
        // Stays false unless the toggle passes the check below and the selected plan finds a
        // match.
        boolean allow = false;
        com.didichuxing.apollo.sdk.seventyeightvngrjwg toggle = com.didichuxing.apollo.sdk.seventyeightrforrqrtz_2.seventyeightrforrqrtz("map_poi_database_no_encrypt");
        if (toggle.seventyeightcrygmq()&& toggle.seventyeightfzqsc() != null){
            String blackListUids = (String) toggle.seventyeightfzqsc().seventyeightrforrqrtz("uid", (Object) "");
            String blackListModes = (String) toggle.seventyeightfzqsc().seventyeightrforrqrtz("model_type", (Object) "");
            // The cast unboxes the value; 0 is passed as the fallback, which selects plan 0.
            int plan = (Integer) toggle.seventyeightfzqsc().seventyeightrforrqrtz("plan", (Object) Integer.valueOf(0));

            // contains() is a substring test, so for a list "abc,def" the id "bc" also matches.
            // Plan 2 needs both the id and the model to match; unknown plans give false.
            if(plan == 0){
                if (!TextUtils.isEmpty(deviceId)){
                    allow = blackListUids.contains(deviceId);
                }
            }else if(plan == 1){
                String currentModel = com.didichuxing.security.safecollector.seventyeightwgvqq.seventyeighttxezxxp();
                if (!TextUtils.isEmpty(currentModel)){
                    allow = blackListModes.contains(currentModel);
                }
            }else if(plan == 2){
                String currentModel = com.didichuxing.security.safecollector.seventyeightwgvqq.seventyeighttxezxxp();
                if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(currentModel)){
                    allow = blackListUids.contains(deviceId) && blackListModes.contains(currentModel);
                }
            }else {
                allow = false;
            }
        }

        return allow;
    }
}
