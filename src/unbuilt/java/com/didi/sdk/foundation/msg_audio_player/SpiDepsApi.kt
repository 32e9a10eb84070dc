/*
 * Static, Java-callable wrappers forward TTS playback, task cancellation and the driver API URL
 * lookup to singleton services. Both services are fetched lazily on first use and then reused from
 * the companion object, while cancelTtsTask calls TTService.getInstance() on every call instead.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import kotlin.jvm.JvmStatic

class SpiDepsApi {
    companion object {

        /**
         * getInstance() runs on the first access only, and that result is used for every later
         * call.
         */
        private val reqEnv: RequestEnvService by lazy {
            RequestEnvService.getInstance()
        }

        private val ttsService: TTService by lazy {
            TTService.getInstance()
        }

        @JvmStatic
        fun playTtsFromDmc(
                voiceData: ByteArray, @TTServiceProvider.Priority priority: Int,
                listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTts( voiceData, priority, listener, msgId, extInfo)
        }
        /**
         * Forwards the same arguments as playTtsFromDmc and returns whatever Int playTts gives
         * back.
         */
        @JvmStatic
        fun playTtsFromTrip(
                voiceData: ByteArray, @TTServiceProvider.Priority priority: Int,
                listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int
                = ttsService.playTts( voiceData, priority, listener, msgId, extInfo)



        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            TTService.getInstance().cancelTask(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.getApiV1DriverUrl()
    }
}
