/*
 * Picks a map vendor from the running app's package name and remote Apollo toggles, and exposes a
 * few more toggle lookups. chooseMapVendor reads the package name from the application context,
 * then walks a fixed chain of package checks in which the first match wins. Some branches ignore
 * the requested vendor, some consult a toggle, and unmatched packages get the requested vendor
 * back. The other methods read toggles directly, and the class keeps no state between calls.
 */
package com.didi.common.util;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapVendorUtils {

    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String DRIVER_PACKAGE = "com.huaxiaozhu.driver";
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DIDIGLOBAL_KEYWORD = "didiglobal";

    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String GLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String GLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";

    private static final String SDU_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String SDU_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String HK_DRIVER_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String TENCENT_KEYWORD = "tencent";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String PASSENGER_MAP_TYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PASSENGER_NEW_MAP_TYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    // 地图类型参数
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String DIDI_KEYWORD = "didi";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String NAVI_FEATURE = "NAVI_FEATURE";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE="hawaii_show_google_tile_toggle";
    /**
     * 根据包名和开关配置选择地图类型
     *
     * @param vendor  传入的地图类型
     */
    public static MapVendor chooseMapVendor(MapVendor vendor, Context context) {

        // The empty string stays when the context or its application context is null; no equals
        // check matches it, and it does not contain the keyword, so the requested vendor is
        // returned.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        // Rider app: GOOGLE passes through and every other vendor becomes DIDI, so a TENCENT
        // request, for example, returns DIDI.
        if (packageName.equals(RIDER_PACKAGE)) {
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (vendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if (packageName.equals(DRIVER_PACKAGE)) {
            // Driver app ignores the requested vendor: TENCENT when this toggle allows, otherwise
            // DIDI.
            if (Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // With this toggle off, control leaves the chain and reaches the final return, so the
            // requested vendor is kept.
            if (Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE).allow()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)
                || APP99_DRIVER_PACKAGE.equals(packageName) ||
                SDU_TW_PACKAGE.equals(packageName)
                || GLOBAL_DRIVER_PACKAGE.equals(packageName)
                || DEMO_GLOBAL_PACKAGE.equals(packageName)
                || DEMO_TW_PACKAGE.equals(packageName)
                || SDU_JP_PACKAGE.equals(packageName)
                || DEMO_JP_PACKAGE.equals(packageName)
                || GLOBAL_DRIVER_AU_PACKAGE.equals(packageName)) {
            // These exact package matches yield GOOGLE whatever vendor was requested, with no
            // toggle consulted.
            return MapVendor.GOOGLE;
        } else if (HK_DRIVER_PACKAGE.equals(packageName)
                || DEMO_HK_PACKAGE.equals(packageName)
                || DEMO_PACKAGE.equals(packageName)) {
            // These packages always map to DIDI, ignoring the requested vendor.
            return MapVendor.DIDI;
        } else if (packageName.contains(DIDIGLOBAL_KEYWORD)) {
            // This substring test runs only after every exact check above misses, so those
            // branches take precedence; any remaining name containing DIDIGLOBAL_KEYWORD gets
            // GOOGLE.
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }
        // Fallback for unknown packages, an empty package name, and PROVIDER_PACKAGE with its
        // toggle off.
        return vendor;
    }

    /**
     * Reads MAP_TYPE_TOGGLE afresh on each call; nothing is cached here.
     */
    public static boolean isMapTypeToggleOn() {
        IToggle toggle = Apollo.getToggle(MAP_TYPE_TOGGLE);
        return toggle.allow();
    }

    /**
     * Returns the NAVI_FEATURE experiment parameter only when the feature toggle allows, otherwise
     * an empty string. Because getParam is also given an empty default, a disabled toggle and an
     * absent parameter both come back as an empty string.
     */
    public static String getNaviFeature() {
        final IToggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NAVI_FEATURE, "");
        }
        return "";
    }

    /**
     * Returns true unconditionally, with no context or toggle consulted.
     */
    public static boolean isSupported() {
        return true;
    }

    //是否展示 google tile
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context returns false before any package or toggle lookup.
        if(context==null){
            return false;
        }
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        // Only the rider app consults the tile toggle, passing true as the second argument to
        // getToggle; every other package, including an empty name, gets false.
        if(RIDER_PACKAGE.equals(packageName)){
            IToggle toggle=Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE,true);
            return toggle.allow();
        }
        return false;
    }

}
