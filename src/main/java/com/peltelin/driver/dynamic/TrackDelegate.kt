/*
 * Passes the dynamic library's tracking calls straight to the app tracker, keeping key and params
 * as given. The sampled variant discards the caller's sampleRate argument.
 */
package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.OmegaTrackerProvider
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * 日志埋点 Delegate
 */
class TrackDelegate : DynamicTracker.TrackerDelegate {

    override fun trackEvent(
        key: String,
        params: MutableMap<String, Any?>?
    ) {
        OmegaTrackerProvider.getInstance().trackEvent(key, params)
    }

    override fun trackSampleEvent(
        key: String,
        params: Map<String, Any?>?,
        sampleRate: Float
    ){
        // 采样率固定按 1.0 上报
        OmegaTrackerProvider.getInstance().trackSampleEvent(key, params, 1.0f)
    }
}
