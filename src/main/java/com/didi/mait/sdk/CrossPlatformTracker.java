/*
 * Reports bundle workflow metrics to the cross-platform EngineTracker, tagged with the engine
 * "Hummer", an app id and a native version. The three send methods for update config, download and
 * unzip work the same way: they build a fresh TrackerConfig, wrap it in a new EngineTracker and
 * record one fixed indicator with a failure flag, the error code as text and a duration.
 * sendBundleItem instead fills an EngineItem for a caller-named function and sends it through
 * trackItem. No state is kept between calls, so the methods can be called in any order.
 */
package com.didi.mait.sdk;

import com.didi.crossplatform.track.EngineTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackerConfig;

public class CrossPlatformTracker {

    public CrossPlatformTracker() {
    }

    /**
     * The engine is fixed to "Hummer" here, so every report from this class carries that engine
     * name whatever the caller passes.
     */
    private static TrackerConfig createTrackerConfig(String appId, String nativeVersion) {
        TrackerConfig config = new TrackerConfig();
        config.engine = "Hummer";
        config.appId = appId;
        config.nativeVersion = nativeVersion;
        return config;
    }


    public static void sendUpdateConfig(
            final String appId, final String nativeVersion, final boolean exception,
            final int errCode, final long duration) {
        EngineTracker tracker = new EngineTracker(createTrackerConfig(appId, nativeVersion));
        tracker.trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, exception, String.valueOf(errCode), duration);
    }

    public static void sendDownloadBundle(
            final String appId, final String nativeVersion, final boolean exception,
            final int errCode, final long duration) {
        EngineTracker tracker = new EngineTracker(createTrackerConfig(appId, nativeVersion));
        tracker.trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, exception, String.valueOf(errCode), duration);
    }

    public static void sendUnzipBundle(
            final String appId, final String nativeVersion, final boolean exception,
            final int errCode, final long duration) {
        EngineTracker tracker = new EngineTracker(createTrackerConfig(appId, nativeVersion));
        tracker.trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, exception, String.valueOf(errCode), duration);
    }


    public static void sendBundleItem(
            final String appId, final String nativeVersion,
            final String functionName, final String functionDesc,
            final boolean isSuccess, final int errCode, final long costSeconds) {
        EngineItem item = new EngineItem();
        item.functionName = functionName;
        item.functionDesc = functionDesc;
        item.isSuccess = isSuccess;
        item.cost = costSeconds;
        // The code is stored as its decimal text, for example -3 becomes "-3", which is the same
        // form the indicator methods pass to trackIndicator.
        item.errorCode = String.valueOf(errCode);
        EngineTracker tracker = new EngineTracker(createTrackerConfig(appId, nativeVersion));
        tracker.trackItem(item);
    }
}
