/*
 * Turns service events into tracker calls, one event id per kind with the values as attributes.
 * The refresher builds it around the event-tracker delegate, which adds the package and segment
 * length to every map.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.EventTracker

/** Tells the business, through its tracker, of the states and results the service meets. */
internal class BizStateNotifier(private val tracker: EventTracker) {

    fun notifyMicPermission(granted: Boolean) {
        tracker.trackEvent("audio_record_mic_permission", mapOf("granted" to granted))
    }

    fun notifyUploadSuccess(result: RecordResult) {
        // Success and failure share this event id and are told apart by errno, which is 0 here.
        tracker.trackEvent("audio_record_upload", mapOf("oid" to result.orderId, "end_time" to result.endTime, "errno" to 0))
    }

    fun notifyUploadFailed(result: RecordResult, errNo: Int, throwable: Throwable?) {
        tracker.trackEvent("audio_record_upload", mapOf(
            "oid" to result.orderId, "end_time" to result.endTime, "errno" to errNo, "error" to throwable?.message))
    }

    fun notifyLoginState(isLogin: Boolean) {
        tracker.trackEvent("audio_record_login", mapOf("login" to isLogin))
    }

    fun notifyOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        tracker.trackEvent("audio_record_online", mapOf("online" to isOnline, "by_driver" to triggeredBySetOnline))
    }
}
