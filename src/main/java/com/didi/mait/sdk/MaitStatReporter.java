/*
 * Builds stat payloads for Mait SDK lifecycle and module events. Each public report method gathers
 * attributes such as app id, native version, static version, module id and version, and a status
 * into a map. It serialises that map to a JSON string with Gson through toJson and stores the
 * string under attrs in a base map from paramsFor, which already holds the tracker name, user
 * agent, OS type and event name. Where a config or module is taken, a null one yields "" or 0
 * before serialising, and modulesString flattens a config's module list into one text field. No
 * state is kept between calls, and env only reaches the private lookup helpers, each of which
 * returns one fixed value.
 */
package com.didi.mait.sdk;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MaitStatReporter {
    /**
     * statUrlDefault appends "/golden/stat" to hostUrl through baseUrl, and hostUrl is also the
     * referer value that hostFor returns.
     */
    public static final String hostUrl = "https://stat.example";
    public static final String baseUrl = hostUrl;
    private static final String statUrlDefault = baseUrl + "/golden/stat";

    /**
     * The short keys pn, ua, ot and e go in the top-level params, while app_id, the version
     * fields, the module fields and status go inside the attrs JSON.
     */
    private static final String urlKey = "url";
    private static final String packageKey = "pn";
    private static final String uaKey = "ua";
    private static final String osTypeKey = "ot";
    private static final String eventKey = "e";
    private static final String attrsKey = "attrs";
    private static final String appIdKey = "app_id";
    private static final String nativeVersionKey = "native_version";
    private static final String staticVersionKey = "static_version";
    private static final String moduleIdKey = "module_id";
    private static final String moduleVersionKey = "module_version";
    private static final String modulesKey = "modules";
    private static final String statusKey = "status";

    /**
     * This is the value trackerNameFor returns, which paramsFor stores under pn.
     */
    public static final String trackerName = "mait_tracker";

    /**
     * 失败
     */
    private static final int failStatus = -1;

    /**
     * 成功
     */
    private static final int successStatus = 0;

    private static final String sdkEventName = "tech_mait_sdk";

    public static final String appTrackerName = "mait_tracker";

    // 事件
    private static final String initEvent = "tech_mait_sdk_init";
    private static final String localInstallEvent = "tech_mait_sdk_local_install";
    private static final String remoteDownloadEvent = "tech_mait_sdk_remote_download";
    private static final String remoteInstallEvent = "tech_mait_sdk_remote_install";
    private static final String curConfigEvent = "tech_mait_sdk_cur_config";
    private static final String loadEvent = "tech_mait_sdk_load";
    private static final String moduleInstallEvent = "tech_mait_sdk_module_install";
    private static final String moduleDownloadEvent = "tech_mait_sdk_module_download";
    private static final String moduleCancelInstallEvent = "tech_mait_sdk_module_cancel_install";

    /**
     * JSON字符串
     */
    private static String toJson(Object obj) {
        // Starting from "" means a Gson failure yields an empty attrs string rather than an
        // exception, and callers can tell that case apart only by checking for "".
        String jsonStr = "";
        try {
            jsonStr = new Gson().toJson(obj);
        } catch (Exception ignored) {
        }
        return jsonStr;
    }

    /**
     * Builds a JSON content-type header and a referer header; env is passed on to hostFor, which
     * returns hostUrl for any env.
     */
    private static Map<String, String> headersFor(int env) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", hostFor(env));
        return headers;
    }

    /**
     * Base payload shared by every report: the tracker name, Mait.userAgent read at call time, the
     * OS type "android" and the event name. Callers then add attrs, and the load report also adds
     * the url.
     */
    private static Map<String, Object> paramsFor(String event, int env){
        Map<String, Object> params = new HashMap<>();
        params.put(packageKey, trackerNameFor(env));
        params.put(uaKey, Mait.userAgent);
        params.put(osTypeKey, "android");
        params.put(eventKey, event);
        return params;
    }

    /**
     * 模块信息(id和版本)
     */
    public static String modulesString(BundleConfig config) {
        // Appends each module as id:version followed by a comma, then drops the last comma, so
        // modules (12, "1.0") and (7, "2.1") give "12:1.0,7:2.1", and a null version shows as
        // "null". A null config, a null module list or an empty list leaves "", and the isEmpty
        // check stops substring from running on "", where length() - 1 would be -1 and throw.
        String modulesStr = "";
        if (config != null && config.modules != null) {
            for (BundleConfig.Module module : config.modules) {
                modulesStr += String.valueOf(module.id) + ":" + module.version + ",";
            }
        }
        modulesStr = TextUtils.isEmpty(modulesStr) ? modulesStr : modulesStr.substring(0, modulesStr.length() - 1);
        return modulesStr;
    }

    public static void reportInit(String appId,
                                  String nativeVersion, int errorCode, int env) {
        // Init attrs carry only the app id and native version, with no status entry.
        Map attrsMap = new HashMap();
        attrsMap.put(appIdKey, appId);
        attrsMap.put(nativeVersionKey, nativeVersion);

        String attrsStr = toJson(attrsMap);
        Map<String, Object> params = paramsFor(initEvent, env);
        // attrs holds the JSON as one string value, so the attributes sit in params as text rather
        // than as a nested map.
        params.put(attrsKey, attrsStr);
    }

    /**
     * 上报本地安装信息
     */
    public static void reportLocalInstall(String appId,
                                          String nativeVersion,
                                          BundleConfig oldConfig,
                                          BundleConfig newConfig,
                                          int errorCode,
                                          int extra,
                                          int env) {
        // Error codes -100 and -101 produce no payload at all; any other code, including 0, is
        // stored as the status.
        if (errorCode != -100 && errorCode != -101) {
            // Uses the version of the new config when one is given, else the old one's, else "".
            BundleConfig config = (newConfig != null ? newConfig : oldConfig);
            String staticVersion = (null != config ? config.version : "");

            Map attrsMap = new HashMap();
            attrsMap.put(appIdKey, appId);
            attrsMap.put(nativeVersionKey, nativeVersion);
            attrsMap.put(staticVersionKey, staticVersion);
            attrsMap.put(statusKey, errorCode);

            // toJson runs on the raw map, so the integer status becomes a JSON number and the
            // string values become JSON strings.
            String attrsStr = toJson(attrsMap);
            Map<String, Object> params = paramsFor(localInstallEvent, env);
            params.put(attrsKey, attrsStr);
        }
    }

    /**
     * 上报远程下载情况
     */
    public static void reportRemoteDownload(String appId,
                                            String nativeVersion,
                                            BundleConfig config,
                                            int isMandatory,
                                            int env) {

        String staticVersion = (null != config ? config.version : "");
        String modulesStr = modulesString(config);

        Map attrsMap = new HashMap();
        attrsMap.put(appIdKey, appId);
        attrsMap.put(nativeVersionKey, nativeVersion);
        attrsMap.put(staticVersionKey, staticVersion);
        attrsMap.put(modulesKey, modulesStr);
        // Status here reflects only whether a config was obtained: 0 for a config and -1 for null,
        // in which case the static version and the modules are both "".
        attrsMap.put(statusKey, (config != null ? successStatus: failStatus));

        String attrsStr = toJson(attrsMap);
        Map<String, Object> params = paramsFor(remoteDownloadEvent, env);
        params.put(attrsKey, attrsStr);
    }

    /**
     * 上报远程安装信息
     */
    public static void reportRemoteInstall(String appId,
                                           String nativeVersion,
                                           BundleConfig oldConfig,
                                           BundleConfig newConfig,
                                           int errorCode,
                                           int extra,
                                           int env) {
        // Skips errorCode -121 entirely; for other codes the status is the raw error code, not
        // mapped to 0 or -1 as in the download report.
        if (errorCode != -121) {
            BundleConfig config = (newConfig != null ? newConfig : oldConfig);
            String staticVersion = (null != config ? config.version : "");
            String modulesStr = modulesString(config);

            Map attrsMap = new HashMap();
            attrsMap.put(appIdKey, appId);
            attrsMap.put(nativeVersionKey, nativeVersion);
            attrsMap.put(staticVersionKey, staticVersion);
            attrsMap.put(modulesKey, modulesStr);
            attrsMap.put(statusKey, errorCode);

            String attrsStr = toJson(attrsMap);
            Map<String, Object> params = paramsFor(remoteInstallEvent, env);
            params.put(attrsKey, attrsStr);
        }
    }

    /**
     * 上报当前的配置
     */
    public static void reportCurConfig(String appId,
                                       String nativeVersion,
                                       BundleConfig config,
                                       int extra,
                                       int env) {
        // Current-config attrs carry no status or modules, only the app id, native version and
        // static version.
        String staticVersion = (null != config ? config.version : "");

        Map attrsMap = new HashMap();
        attrsMap.put(appIdKey, appId);
        attrsMap.put(nativeVersionKey, nativeVersion);
        attrsMap.put(staticVersionKey, staticVersion);

        String attrsStr = toJson(attrsMap);
        Map<String, Object> params = paramsFor(curConfigEvent, env);
        params.put(attrsKey, attrsStr);
    }

    /**
     * 上报加载文件情况
     */
    public static void reportLoad(String appId,
                                  String nativeVersion,
                                  BundleConfig config,
                                  String bundleUrl,
                                  BundleConfig.Module module,
                                  int extra,
                                  int env) {
        String staticVersion = (null != config ? config.version : "");
        // A missing module is recorded as id 0 and version "" with status -1; a present module
        // gives status 0 whether or not config is null.
        Long moduleId = (null != module ? module.id : 0L);
        String moduleVersion = (null != module ? module.version : "");

        Map attrsMap = new HashMap();
        attrsMap.put(appIdKey, appId);
        attrsMap.put(nativeVersionKey, nativeVersion);
        attrsMap.put(staticVersionKey, staticVersion);
        attrsMap.put(moduleIdKey, moduleId);
        attrsMap.put(moduleVersionKey, moduleVersion);
        attrsMap.put(statusKey, (null != module ? successStatus: failStatus));

        String attrsStr = toJson(attrsMap);
        Map<String, Object> params = paramsFor(loadEvent, env);
        // The bundle URL goes in the top-level params beside attrs, not inside the JSON.
        params.put(urlKey, bundleUrl);
        params.put(attrsKey, attrsStr);
    }

    /**
     * 上报模块安装情况
     */
    public static void reportModuleInstall(String appId,
                                           String nativeVersion,
                                           BundleConfig config,
                                           BundleConfig.Module module,
                                           int errorCode,
                                           int isMandatory,
                                           int env) {
        String staticVersion = (null != config ? config.version : "");
        Long moduleId = (null != module ? module.id : 0L);
        String moduleVersion = (null != module ? module.version : "");

        Map attrsMap = new HashMap();
        attrsMap.put(appIdKey, appId);
        attrsMap.put(nativeVersionKey, nativeVersion);
        attrsMap.put(staticVersionKey, staticVersion);
        attrsMap.put(moduleIdKey, moduleId);
        attrsMap.put(moduleVersionKey, moduleVersion);
        // Status is the caller's error code exactly as given.
        attrsMap.put(statusKey, errorCode);

        String attrsStr = toJson(attrsMap);
        Map<String, Object> params = paramsFor(moduleInstallEvent, env);
        params.put(attrsKey, attrsStr);
    }

    /**
     * 上报模块下载情况
     */
    public static void reportModuleDownload(String appId,
                                            String nativeVersion,
                                            String staticVersion,
                                            BundleConfig.Module module,
                                            boolean isSuccess,
                                            int isMandatory,
                                            int env) {
        Long moduleId = (null != module ? module.id : 0L);
        String moduleVersion = (null != module ? module.version : "");

        Map attrsMap = new HashMap();
        attrsMap.put(appIdKey, appId);
        attrsMap.put(nativeVersionKey, nativeVersion);
        // The static version is taken as passed, with no "" substitution for null as in the
        // reports that read it from a BundleConfig.
        attrsMap.put(staticVersionKey, staticVersion);
        attrsMap.put(moduleIdKey, moduleId);
        attrsMap.put(moduleVersionKey, moduleVersion);
        // Status maps the isSuccess flag to 0 or -1.
        attrsMap.put(statusKey, (isSuccess ? successStatus: failStatus));

        String attrsStr = toJson(attrsMap);
        Map<String, Object> params = paramsFor(moduleDownloadEvent, env);
        params.put(attrsKey, attrsStr);
    }

    /**
     * 上报模块取消安装情况
     */
    public static void reportModuleCancelInstall(String appId,
                                                 String nativeVersion,
                                                 BundleConfig config,
                                                 BundleConfig.Module module,
                                                 int extra,
                                                 int env) {
        String staticVersion = (null != config ? config.version : "");
        Long moduleId = (null != module ? module.id : 0L);
        String moduleVersion = (null != module ? module.version : "");

        // Cancel-install attrs carry the module fields but no status entry.
        Map attrsMap = new HashMap();
        attrsMap.put(appIdKey, appId);
        attrsMap.put(nativeVersionKey, nativeVersion);
        attrsMap.put(staticVersionKey, staticVersion);
        attrsMap.put(moduleIdKey, moduleId);
        attrsMap.put(moduleVersionKey, moduleVersion);

        String attrsStr = toJson(attrsMap);
        Map<String, Object> params = paramsFor(moduleCancelInstallEvent, env);
        params.put(attrsKey, attrsStr);
    }

    /**
     * env is accepted, but the result is the same for every value, and statUrlFor and hostFor
     * below behave the same way with statUrlDefault and hostUrl.
     */
    private static String trackerNameFor(int env) {
        return trackerName;
    }

    private static String statUrlFor(int env) {
        return statUrlDefault;
    }

    private static String hostFor(int env) {
        return hostUrl;
    }
}
