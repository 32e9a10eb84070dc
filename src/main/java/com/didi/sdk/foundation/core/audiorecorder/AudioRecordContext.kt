/*
 * Holds the service's shared objects for the whole process. AudioRecordConfigRefresher replaces
 * the context, logger, config, dispatcher and notifier together, and
 * AudioRecorderController.prepare registers the controller. The other parts read these through the
 * accessor functions. Each field is volatile so other threads see the latest assignment, but a
 * refresh writes the fields one after another, not as a single unit.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.Logger
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController

/**
 * What the service's parts share: the refresher sets it on each init, and the controller puts
 * itself in as the recorder when it is prepared. The logger writes nothing until the first init.
 */
internal object AudioRecordContext {
    @Volatile
    private var logger: Logger = object : Logger {
        override fun log(msg: String) {}
    }

    @Volatile
    private lateinit var context: Context

    @Volatile
    private lateinit var recordConfig: AudioRecordConfig

    @Volatile
    private lateinit var dispatcher: AudioRecordListenerDispatcher

    @Volatile
    private lateinit var notifier: BizStateNotifier

    @Volatile
    private lateinit var recorder: AudioRecorderController

    fun refresh(
        context: Context, logger: Logger, recordConfig: AudioRecordConfig,
        dispatcher: AudioRecordListenerDispatcher, notifier: BizStateNotifier
    ) {
        this.context = context
        this.logger = logger
        this.recordConfig = recordConfig
        this.dispatcher = dispatcher
        this.notifier = notifier
    }

    fun setRecorder(recorder: AudioRecorderController) {
        this.recorder = recorder
    }

    /**
     * context(), recordConfig(), dispatcher() and bizStateNotifier() throw
     * UninitializedPropertyAccessException before the first refresh, and recorder() does the same
     * before setRecorder.
     */
    fun context() = context

    fun logger() = logger

    fun recordConfig() = recordConfig

    fun dispatcher() = dispatcher

    fun bizStateNotifier() = notifier

    fun recorder() = recorder
}
