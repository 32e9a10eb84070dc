/*
 * Exercises the audio-recording service end to end under Robolectric. Each test starts with a
 * signed-in driver and a registered recording provider. It then drives trips through the
 * online-state and serving-order services, the recorder's clock and the uploader. Finally it
 * checks either the recording flag or the events that the three listeners append to one shared
 * list. The services are singletons that outlive a test, so teardown undoes every piece of shared
 * state in turn: serving, online state, recording, pending uploads, listeners and login.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.app.third.audio.AudioRecordInitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AudioRecordTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every use looks the provider up again through ServiceLoader instead of
     * holding one instance. It only resolves after start() has registered the implementation.
     */
    private val service get() = ServiceLoader.load(AudioRecordServiceProvider::class.java).get()
    /**
     * Every listener appends here, so an assertion on this list checks both which events fired and
     * the order they fired in.
     */
    private val heard = mutableListOf<String>()

    /** What the start-up does: the provider is registered and, once agreed, the helper runs. */
    @Before
    fun start() {
        LoginApi.getFunction().signIn(app, 1, "13800000000", "d1", "t1")
        ServiceLoader.register(AudioRecordServiceProviderImpl::class.java)
        AudioRecordInitHelper.init(app)
    }

    @After
    fun end() {
        // Undoes beginTrip in reverse: serving ends first, then the online state goes back to the
        // default parameters.
        OrderServingService.getInstance().endServing(null)
        OnlineStateService.getInstance().switchState(OnlineStateBusinessServiceProvider.Params.createDefault())
        service.stopRecord()
        // Settling pending uploads with 0 makes them succeed, as in the tests where 0 yields
        // "uploaded true". Without this, queued uploads from one test would report into the next.
        AudioUploader.getInstance().finishUploads(0)
        // The service outlives this test instance, so a listener left registered would keep
        // appending to a stale list during later tests.
        service.unregisterRecordStateListener(stateListener)
        service.unregisterRecordDurationListener(durationListener)
        service.unregisterRecordUploadListener(uploadListener)
        LoginApi.getFunction().exitLogin(app)
    }

    /**
     * A trip needs both steps, going online and then serving an order. The first test shows that
     * recording starts only once both hold.
     */
    private fun beginTrip() {
        OnlineStateService.getInstance().switchState(OnlineStateBusinessServiceProvider.Params(true))
        OrderServingService.getInstance().startServing(ServingOrder("trip"))
    }

    private val stateListener = object : AudioRecordStateListener {
        override fun onAudioRecordStart() { heard += "start" }
        override fun onAudioRecordResume() { heard += "resume" }
        override fun onAudioRecordPause() { heard += "pause" }
        override fun onAudioRecordStop() { heard += "stop" }
    }
    private val durationListener = object : AudioRecordDurationListener {
        // The reported duration is a running total, not the tick size: ticks of 60 and then 120
        // are heard as "60s" and "180s".
        override fun onTimeTick(duration: Int) { heard += "${duration}s" }
    }
    private val uploadListener = object : AudioRecordUploadListener {
        // A success is logged with the record's uploaded flag and a failure with its error number.
        // This lets a test tell a failed attempt from its later retry.
        override fun onSuccess(record: AudioRecordUploadListener.SimpleRecord) { heard += "uploaded ${record.uploaded}" }
        override fun onFail(record: AudioRecordUploadListener.SimpleRecord, errNo: Int, throwable: Throwable?) { heard += "failed $errNo" }
    }

    /**
     * Events are heard only after this call. The last test calls it after beginTrip, so the trip's
     * "start" never reaches the list.
     */
    private fun listen() {
        service.registerRecordStateListener(stateListener)
        service.registerRecordDurationListener(durationListener)
        service.registerRecordUploadListener(uploadListener)
    }

    @Test
    fun aTripIsRecordedFromItsBeginningToItsEnd() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(service.isInitialized())
        assertFalse(AudioRecordService.getInstance().isRecording)
        beginTrip()
        assertTrue(AudioRecordService.getInstance().isRecording)
        // Ending serving alone stops recording, even though the driver is still online.
        OrderServingService.getInstance().endServing(null)
        assertFalse(AudioRecordService.getInstance().isRecording)
    }

    @Test
    fun listenersHearTheRecordingAndItsUploads() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        listen()
        service.startRecord()
        // Advances the recorder's clock by three seconds, which the duration listener hears as
        // "3s".
        AudioRecorder.getInstance().tick(3)
        service.pauseRecord()
        // Starting again after a pause is reported as "resume", not as a second "start".
        service.startRecord()
        service.stopRecord()
        // Settling with 500 fails the pending upload with error 500. resumeUploadTasks queues it
        // again, and settling with 0 then reports it as uploaded.
        AudioUploader.getInstance().finishUploads(500)
        service.resumeUploadTasks()
        AudioUploader.getInstance().finishUploads(0)
        assertEquals(listOf("start", "3s", "pause", "resume", "stop", "failed 500", "uploaded true"), heard)
    }

    @Test
    fun withoutTheMicrophoneTheCallbackHearsTheDenialAndNoTripIsRecorded() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // A started FragmentActivity is needed to host the permission request and to receive its
        // result.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        service.requestMicPermission(SceneType.TRIP, page, object : MicPermissionCheckCallback {
            override fun onPermissionGranted() { heard += "granted" }
            override fun onPermissionDenied() { heard += "denied" }
        })
        // The next started activity is the system permission request. Handing it back a result
        // that marks RECORD_AUDIO as denied stands in for the driver refusing.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivity, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.RECORD_AUDIO))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        // The denial callback and the toast run from the main looper, so it must be drained before
        // the assertions.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("denied"), heard)
        assertEquals(KFPermissionConstants.getMicDialogContentForTrip(), ShadowToast.getTextOfLatestToast())
        beginTrip()
        // With the microphone refused, beginning a trip does not start recording.
        assertFalse(AudioRecordService.getInstance().isRecording)
    }

    /** The default guard-travel split is three minutes (it was the 30 s permission timeout). */
    @Test
    fun aTripsRecordingGoesToUploadEveryThreeMinutesByDefault() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        beginTrip()
        listen()
        // After 60 seconds only the tick is heard, so settling uploads reports nothing. The next
        // 120 seconds bring the total to 180, the three-minute split, and that segment is then
        // reported as uploaded.
        AudioRecorder.getInstance().tick(60)
        AudioUploader.getInstance().finishUploads(0)
        AudioRecorder.getInstance().tick(120)
        AudioUploader.getInstance().finishUploads(0)
        assertEquals(listOf("60s", "180s", "uploaded true"), heard)
    }
}
