/*
 * Initialises AudioRecordService with the default record config and a service config. That config
 * holds the application, the debug flag, a null third value and the managers from
 * AudioRecordManagers.create.
 */
package com.peltelin.driver.app.third.audio

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.tts.engine.TtsPlayer

/**
 * Sets up speech and the in-trip recording service with the default record config and the app's
 * managers; from then on the trip is recorded as the driver's states change. No page is in front
 * at start, so the microphone is asked for on the page a caller names.
 */
object AudioRecordInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // TtsPlayer is initialised before AudioRecordManagers.create runs, and create sets
        // TtsPlayer's task lifecycle listener.
        TtsPlayer.init(app)
        AudioRecordService.getInstance().init(
            AudioRecordConfig.createDefault(),
            AudioRecordServiceConfig(app, AppInfoService.getInstance().isDebug, null, AudioRecordManagers.create())
        )
    }
}
