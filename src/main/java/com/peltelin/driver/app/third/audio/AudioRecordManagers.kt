/*
 * Adapts the app's own services to the manager interfaces the recording service takes, and create
 * bundles one of each. Each listener adapter keeps a map from the service's listener to the
 * forward it added to the app service. So registering the same listener twice adds one forward,
 * unregistering removes exactly that forward, and an unknown listener is ignored. All the managers
 * are singleton objects, so every create call hands out the same instances and shares their
 * listener maps.
 */
package com.peltelin.driver.app.third.audio

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.OmegaTrackerProvider
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/** The app's states, services and texts, as the recording service asks for them. */
internal object AudioRecordManagers {

    /** The login, from DriverInfoService. */
    private object Passport : BizPassportManager {
        /**
         * ConcurrentHashMap lets registration and removal run from any thread. The key is the
         * recording service's listener; the value is the forward added to DriverInfoService.
         */
        private val forwards = ConcurrentHashMap<BizPassportManager.LoginStateChangedListener, DriverInfoServiceProvider.LoginStateChangedListener>()

        override fun isLogin() = DriverInfoService.getInstance().isLogin

        override fun getTicket(): String? = DriverInfoService.getInstance().ticket

        override fun registerListener(listener: BizPassportManager.LoginStateChangedListener) {
            // The forward calls the listener's onLoginStateChanged through a method reference,
            // passing its arguments unchanged.
            val forward = DriverInfoServiceProvider.LoginStateChangedListener(listener::onLoginStateChanged)
            // putIfAbsent returns null only for a new key, so only the first registration of a
            // listener adds a forward to DriverInfoService.
            if (forwards.putIfAbsent(listener, forward) == null) {
                DriverInfoService.getInstance().addLoginStateListener(forward)
            }
        }

        override fun unregisterListener(listener: BizPassportManager.LoginStateChangedListener) {
            // remove returns null for a listener that was never registered, and then nothing is
            // removed from DriverInfoService.
            forwards.remove(listener)?.let(DriverInfoService.getInstance()::removeLoginStateListener)
        }
    }

    /** The online state; every switch is one the app asked for through OnlineStateService. */
    private object OnlineState : BizOnlineStateManager {
        private val forwards = ConcurrentHashMap<BizOnlineStateManager.OnlineStateChangedListener, OnlineStateBusinessServiceProvider.OnlineStateChangedListener>()

        override fun isOnline() = OnlineStateBusinessService.getInstance().isOnline

        override fun registerListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
            // Each change is passed on with true as the second argument.
            val forward = OnlineStateBusinessServiceProvider.OnlineStateChangedListener { listener.onOnlineStateChanged(it, true) }
            if (forwards.putIfAbsent(listener, forward) == null) {
                OnlineStateBusinessService.getInstance().addOnlineStateListener(forward)
            }
        }

        override fun unregisterListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
            forwards.remove(listener)?.let(OnlineStateBusinessService.getInstance()::removeOnlineStateListener)
        }
    }

    /** Trips, from OrderServingService: a trip's start and end are also the serving state's changes. */
    private object OrderServing : BizOrderServingManager {
        /**
         * Keyed by Any because both listener kinds share this map. An object registered as both
         * kinds keeps only the forward from its first registration.
         */
        private val forwards = ConcurrentHashMap<Any, OrderServingService.ServingStateListener>()

        override fun isTravelServing() = OrderServingService.getInstance().isServing

        override fun registerListener(listener: BizOrderServingManager.TravelServingStateChangedListener) =
            add(listener) { if (it) listener.onTravelBegin() else listener.onTravelEnd() }

        override fun unregisterListener(listener: BizOrderServingManager.TravelServingStateChangedListener) = remove(listener)

        override fun registerListener(listener: BizOrderServingManager.OrderOrStateChangedListener) =
            add(listener) { listener.onOrderOrStateChanged(ServingState(it)) }

        override fun unregisterListener(listener: BizOrderServingManager.OrderOrStateChangedListener) = remove(listener)

        private fun add(listener: Any, forward: OrderServingService.ServingStateListener) {
            if (forwards.putIfAbsent(listener, forward) == null) {
                OrderServingService.getInstance().addServingStateListener(forward)
            }
        }

        private fun remove(listener: Any) {
            forwards.remove(listener)?.let(OrderServingService.getInstance()::removeServingStateListener)
        }

        /**
         * Its log string is just the flag, for example serving=true.
         */
        private class ServingState(private val serving: Boolean) : BizOrderServingManager.BizOrder {
            override fun toLogString() = "serving=$serving"
        }
    }

    /** The speech of TtsPlayer, whose engine gives no sound data. */
    private object Tts : TtsService {
        /**
         * CopyOnWriteArraySet ignores duplicate listeners and lets the callbacks iterate while
         * others register or unregister.
         */
        private val listeners = CopyOnWriteArraySet<TtsService.TtsListener>()

        /**
         * Runs when the Tts object is first touched, which create does, so the lifecycle listener
         * is set once per process.
         */
        init {
            TtsPlayer.setTaskLifecycleListener(object : TtsTaskLifecycleCallback {
                // The task id is passed on as is, with null and 0 for the other start arguments.
                override fun onTaskStart(taskId: Int) = listeners.forEach { it.onTtsStart(taskId, null, 0) }

                override fun onTaskEnd(taskId: Int) = listeners.forEach { it.onTtsStop(taskId) }
            })
        }

        override fun registerListener(listener: TtsService.TtsListener) {
            listeners.add(listener)
        }

        override fun unregisterListener(listener: TtsService.TtsListener) {
            listeners.remove(listener)
        }
    }

    private object Tracker : AudioRecordBizManagers.EventTracker {
        override fun trackEvent(eventId: String, attrs: Map<String, Any?>) =
            OmegaTrackerProvider.getInstance().trackEvent(eventId, attrs)
    }

    private object Logger : AudioRecordBizManagers.Logger {
        override fun log(msg: String) = ApiLogger.getInstance().info("AudioRecord", msg)
    }

    private object View : AudioRecordBizManagers.ViewService {
        /**
         * The GO_ONLINE scene gets the start-off text; every other scene gets the trip text.
         */
        override fun showMicPermissionDenied(scene: Int) = ToastService.getInstance().showToast(
            if (scene == SceneType.GO_ONLINE) KFPermissionConstants.getMicDialogContentForStartOff()
            else KFPermissionConstants.getMicDialogContentForTrip()
        )
    }

    /** Recordings go to the driver server when the record config names no address. */
    private object Uploader : AudioRecordBizManagers.AudioUploader {
        /**
         * The path is appended straight to the driver base URL, with no separator added.
         */
        override fun getUploadUrl() = RequestEnvService.getInstance().driverBaseUrl + "uploadAudio"
    }

    /**
     * Passes the managers in the order the AudioRecordBizManagers constructor takes them:
     * passport, online state, order serving, speech, tracker, logger, view and uploader.
     */
    fun create() = AudioRecordBizManagers(Passport, OnlineState, OrderServing, Tts, Tracker, Logger, View, Uploader)
}
