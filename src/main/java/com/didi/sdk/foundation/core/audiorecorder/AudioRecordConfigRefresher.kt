/*
 * Applies one AudioRecordConfig to the whole service. It sets the SDK's debug logging, replaces
 * the shared AudioRecordContext, and points both the recorder and uploader singletons at the same
 * dispatcher. The context and debug flag come as lambdas and are each read once per call. The
 * split-length lambda asks the order manager each time it runs, so the start or end of a trip
 * changes the piece length without another refresh. The config values it reads stay those of the
 * refresh that installed it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.utils.AudioLog
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate

/** Puts a new config into the service's context and the recorder SDK. */
internal object AudioRecordConfigRefresher {

    /**
     * Turns the config's segment length from minutes into seconds; a length of 5 gives 300.
     */
    private const val SECONDS_PER_MINUTE = 60

    /**
     * The recorder hands its events to [dispatcher] and ends a piece at the config's guard-travel
     * split length during a trip, at its segment length (minutes) otherwise. Uploads go to the
     * config's address, or the app's when it names none, signed with the driver's ticket.
     */
    fun refresh(
        context: () -> Context,
        isDebugMode: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        dispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        uploader: BizAudioUploaderDelegate
    ) {
        AudioLog.setDebug(isDebugMode())
        AudioRecordContext.refresh(context(), logger, recordConfig, dispatcher, BizStateNotifier(eventTracker))
        with(AudioRecorder.getInstance()) {
            setRecordListener(dispatcher)
            setOnErrorListener(dispatcher)
            setDurationChangedListener(dispatcher)
            // The trip state is read each time the recorder evaluates this lambda. Example: with
            // guardTravelTimeSplit 120 a trip gives 120 seconds; off a trip, audioSegmentLen 5
            // gives 300.
            setSplitSeconds {
                if (orderServingManager.isTravelServing()) recordConfig.guardTravelTimeSplit
                else recordConfig.audioSegmentLen * SECONDS_PER_MINUTE
            }
        }
        with(AudioUploader.getInstance()) {
            setUploadListener(dispatcher)
            // A null config URL falls back to the app's uploader, which itself answers null when
            // no uploader is set. The ticket is handed over as a function reference rather than as
            // one value read now.
            setServer(recordConfig.uploadUrl ?: uploader.getUploadUrl(), recordConfig.maxUploadRetry, passportManager::getTicket)
        }
    }
}
