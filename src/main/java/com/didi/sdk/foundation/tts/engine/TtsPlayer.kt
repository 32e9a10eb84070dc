/*
 * Lazily creates a single TextToSpeechSynthesizer on the first play, using the application context
 * stored by init, and forwards cancel and release to it. init must run before play, or the
 * lateinit context access throws. The stored lifecycle callback is handed to each engine it
 * creates.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

/**
 * 语音播放器
 */
@Suppress("MemberVisibilityCanBePrivate")
object TtsPlayer {
    private lateinit var mContext: Context
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: TtsTaskLifecycleCallback? = null

    @Synchronized
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        if (mSpeechEngine == null) {
            mSpeechEngine = TextToSpeechSynthesizer(mContext)
            // Applies a callback set before any engine existed.
            mSpeechEngine!!.setTaskLifecycleListener(mListener)
        }
        return mSpeechEngine!!.play(text, taskId, listener)
    }

    /**
     * Null when no engine exists or cancel throws.
     */
    fun cancel(taskId: Int): Int? = runCatching {
        mSpeechEngine?.cancel(taskId)
    }.getOrNull()

    /**
     * The released engine is let go, so the next play creates a new one.
     */
    fun release(): Unit? = runCatching {
        // The engine is cleared even if release throws.
        mSpeechEngine?.release()
    }.getOrNull().also { mSpeechEngine = null }

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        mListener = callback
        mSpeechEngine?.setTaskLifecycleListener(callback)
    }

    interface Listener {
        fun onTTSPlayerError(id: Int)

        fun onNewSegmentComplete(id: Int)

        fun onSegmentError(id: Int)
    }
}
