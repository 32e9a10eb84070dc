/*
 * Bundles what the app gives the recording service at init: the app context, a debug flag, an
 * optional page for permission prompts and optional managers. The nested interfaces are what the
 * app implements. They cover state queries, register and unregister pairs for state listeners, and
 * the callbacks through which the service hears of changes.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig

/**
 * What the app hands the recording service: its context, whether it is a debug build, the page
 * to ask for the microphone on, and the app's managers of the states recording follows.
 */
class AudioRecordServiceConfig(
    val context: Context,
    val isDebugMode: Boolean,
    val activity: FragmentActivity?,
    val bizManagers: AudioRecordBizManagers?
) {

    /**
     * Any manager may be null. The delegate classes wrap each manager, and a missing one makes its
     * queries answer false or null and its listener calls do nothing. The app can therefore leave
     * out the managers it lacks.
     */
    class AudioRecordBizManagers(
        val passportManager: BizPassportManager?,
        val onlineStateManager: BizOnlineStateManager?,
        val orderServingManager: BizOrderServingManager?,
        val ttsService: TtsService?,
        val eventTracker: EventTracker?,
        val logger: Logger?,
        val viewService: ViewService?,
        val audioUploader: AudioUploader?
    ) {

        /** The driver's login. */
        interface BizPassportManager {
            /**
             * Both recording and the working check before a microphone prompt require this to be
             * true.
             */
            fun isLogin(): Boolean

            /** The driver's ticket, which uploads are signed with. */
            fun getTicket(): String?

            fun registerListener(listener: LoginStateChangedListener)

            fun unregisterListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        /** Whether the driver is online. */
        interface BizOnlineStateManager {
            /**
             * Recording needs the driver to be online. For the microphone prompt, being online or
             * on a trip is enough.
             */
            fun isOnline(): Boolean

            fun registerListener(listener: OnlineStateChangedListener)

            fun unregisterListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                /** [triggeredBySetOnline]: the driver switched, rather than the server. */
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        /** Whether the driver is on a trip, and the changes of the served order. */
        interface BizOrderServingManager {
            /**
             * True allows recording and selects the trip split length. False selects the segment
             * length, and it makes a lost recording condition stop the recorder rather than pause
             * it.
             */
            fun isTravelServing(): Boolean

            fun registerListener(listener: TravelServingStateChangedListener)

            fun unregisterListener(listener: TravelServingStateChangedListener)

            /**
             * Overload for order changes; the listener's type decides which registration is used.
             */
            fun registerListener(listener: OrderOrStateChangedListener)

            fun unregisterListener(listener: OrderOrStateChangedListener)

            interface TravelServingStateChangedListener {
                fun onTravelBegin()

                fun onTravelEnd()
            }

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }

            interface BizOrder {
                fun toLogString(): String
            }
        }

        /** The app's speech, which the recording hears too. */
        interface TtsService {
            fun registerListener(listener: TtsListener)

            fun unregisterListener(listener: TtsListener)

            interface TtsListener {
                /** [ttsData]: the first [len] bytes of the spoken sound, when the engine gives them. */
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)

                fun onTtsStop(taskId: Int)
            }
        }

        interface EventTracker {
            /**
             * Events from the service arrive with package and segment_len added to attrs by the
             * event-tracker delegate.
             */
            fun trackEvent(eventId: String, attrs: Map<String, Any?>)
        }

        interface Logger {
            /**
             * Until the first init, the shared context uses a logger that drops every message.
             */
            fun log(msg: String)
        }

        /** What the service shows the driver. */
        interface ViewService {
            /** Says why the microphone is needed in the [SceneType] scene it was turned down in. */
            fun showMicPermissionDenied(@SceneType scene: Int)
        }

        /** Where recordings go when the [AudioRecordConfig] names no upload address. */
        interface AudioUploader {
            /**
             * Consulted only when the config's uploadUrl is null.
             */
            fun getUploadUrl(): String
        }
    }
}
