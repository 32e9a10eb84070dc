/*
 * Declares the callbacks the recording service offers the app. There is one interface per kind of
 * event, so a caller implements only the ones it needs. The provider's matching register and
 * unregister methods add and remove them.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/** Hears the recording start, resume, pause and stop. */
interface AudioRecordStateListener {
    fun onAudioRecordStart()

    fun onAudioRecordResume()

    fun onAudioRecordPause()

    fun onAudioRecordStop()
}

/** Hears the error code of a recording that failed. */
interface AudioRecordErrorListener {
    fun onError(errCode: Int)
}

/** Hears the seconds recorded so far. */
interface AudioRecordDurationListener {
    fun onTimeTick(duration: Int)
}

/** Hears how the upload of each finished recording ended. */
interface AudioRecordUploadListener {
    fun onSuccess(record: SimpleRecord)

    fun onFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    /** What a listener learns of an uploaded recording. */
    data class SimpleRecord(
        val orderId: String?,
        val role: Int,
        val endTime: Long,
        val version: Int,
        val uploaded: Boolean,
        val orderStatus: Int,
        val driverRegistOrderID: String?
    )
}

/** Hears whether the driver granted the microphone. */
interface MicPermissionCheckCallback {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
