/*
 * Contract of the recording service. It is marked with @ServiceProviderInterface, and
 * AudioRecordService finds it at runtime through the SPI loader. isInitialized tells callers
 * whether init has run. The record calls drive one recorder, and the listener pairs add and remove
 * observers of its events. The microphone calls report their answer through a callback instead of
 * a return value, since a prompt may be needed first.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/** The in-trip recording service: its set-up, the recording, its listeners and the microphone. */
@ServiceProviderInterface
interface AudioRecordServiceProvider {
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)

    fun isInitialized(): Boolean

    fun isRecording(): Boolean

    fun startRecord()

    /** Records for the given time, or until stopped when it is 0. */
    fun startRecord(durationInMillis: Long)

    fun pauseRecord()

    fun stopRecord()

    fun registerRecordDurationListener(listener: AudioRecordDurationListener)

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)

    fun registerRecordErrorListener(listener: AudioRecordErrorListener)

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)

    fun registerRecordStateListener(listener: AudioRecordStateListener)

    fun unregisterRecordStateListener(listener: AudioRecordStateListener)

    fun registerRecordUploadListener(listener: AudioRecordUploadListener)

    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)

    /** Sends the recordings whose upload failed again. */
    fun resumeUploadTasks()

    /** Ends the recording's current piece, which goes to upload, and records on. */
    fun sliceAudioFile()

    fun isMicPermissionGranted(): Boolean

    /** Tells the callback whether the microphone is granted; a working driver is asked for it. */
    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    /** Asks the driver for the microphone unless it is granted, and tells the callback the answer. */
    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
