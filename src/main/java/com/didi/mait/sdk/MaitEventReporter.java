/*
 * Reports Mait SDK lifecycle events (init, local install, remote install, relaunch and load) along
 * two paths at once. Each report method builds a params map keyed by the constants below, hands it
 * to EventDispatcher for the listener registered under the same app id, then passes that same map
 * to OmegaSDK.trackEvent. The listener runs first and shares the map instance, so any change it
 * makes to the map is what OmegaSDK receives. The class keeps no state of its own beyond these
 * constants.
 */
package com.didi.mait.sdk;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述 事件上报器
 */
public class MaitEventReporter {
    /**
     * The keys below name the entries in each params map; changing one changes what both the
     * listener and OmegaSDK receive.
     */
    public static final String sdkEventName = "tech_mait_sdk";
    public static final String appIdKey = "app_id";
    public static final String isLastAppCrashKey = "is_last_app_crash";
    public static final String errorCodeKey = "error_code";
    public static final String assetsDirKey = "assets_dir";
    public static final String oldConfigKey = "old_config";
    public static final String curConfigKey = "cur_config";
    public static final String timeCostKey = "time_cost";
    public static final String isMandatoryKey = "is_mandatory";
    public static final String envKey = "env";
    public static final String urlKey = "url";
    public static final String isSucceedKey = "is_succeed";
    public static final String appVersionKey = "app_version";

    // 事件
    public static final String initEvent = "tech_mait_sdk_init";
    public static final String localInstallEvent = "tech_mait_sdk_local_install";
    public static final String remoteInstallEvent = "tech_mait_sdk_remote_install";
    public static final String relaunchEvent = "tech_mait_sdk_relaunch";
    public static final String loadEvent = "tech_mait_sdk_load";

    public static void reportInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> params = new HashMap<>();
        params.put(appIdKey, appId);
        params.put(appVersionKey, appVersion);
        params.put(isLastAppCrashKey, isLastAppCrash);
        EventDispatcher.dispatch(appId, initEvent, params);
        OmegaSDK.trackEvent(initEvent, params);
    }

    public static void reportLocalInstall(String appId, String assetsDir, boolean isLastAppCrash,
                                          BundleConfig oldConfig,
                                          BundleConfig newConfig,
                                          int errCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(appIdKey, appId);
        params.put(assetsDirKey, assetsDir);
        params.put(isLastAppCrashKey, isLastAppCrash);
        // The error code and time cost go in as boxed Integer and Long values, not as text.
        params.put(errorCodeKey, errCode);
        // String.valueOf turns a null config into the text "null" instead of failing; the current
        // config falls back to oldConfig when no new config arrived, so with both null both
        // entries read "null".
        params.put(oldConfigKey, String.valueOf(oldConfig));
        params.put(curConfigKey, String.valueOf(null != newConfig ? newConfig : oldConfig));
        params.put(timeCostKey, timeCost);
        EventDispatcher.dispatch(appId, localInstallEvent, params);
        OmegaSDK.trackEvent(localInstallEvent, params);
    }

    public static void reportRemoteInstall(String appId, String appVersion,
                                           BundleConfig oldConfig,
                                           BundleConfig newConfig,
                                           int env, int errCode,
                                           long timeCost) {
        Map params = new HashMap();
        params.put(appIdKey, appId);
        params.put(appVersionKey, appVersion);
        params.put(envKey, env);
        params.put(errorCodeKey, errCode);
        params.put(oldConfigKey, String.valueOf(oldConfig));
        params.put(curConfigKey, String.valueOf(null != newConfig ? newConfig : oldConfig));
        // The is_mandatory entry holds newConfig.isMandatory boxed as an Integer when a new config
        // exists, and Boolean false otherwise, so readers of this map must accept either type.
        params.put(isMandatoryKey, (null != newConfig ? (Object) Integer.valueOf(newConfig.isMandatory) : Boolean.valueOf(false)));
        params.put(timeCostKey, timeCost);
        EventDispatcher.dispatch(appId, remoteInstallEvent, params);
        OmegaSDK.trackEvent(remoteInstallEvent, params);
    }

    public static void reportRelaunch(String appId) {
        Map<String, Object> params = new HashMap<>();
        params.put(appIdKey, appId);
        EventDispatcher.dispatch(appId, relaunchEvent, params);
        OmegaSDK.trackEvent(relaunchEvent, params);
    }

    public static void reportLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCost) {
        // TextUtils.isEmpty covers both null and "", so a load without a URL is neither dispatched
        // to the listener nor tracked.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(appIdKey, appId);
        params.put(urlKey, url);
        params.put(isLastAppCrashKey, isLastAppCrash);
        params.put(isSucceedKey, isSucceed);
        params.put(timeCostKey, timeCost);
        EventDispatcher.dispatch(appId, loadEvent, params);
        OmegaSDK.trackEvent(loadEvent, params);
    }

}
