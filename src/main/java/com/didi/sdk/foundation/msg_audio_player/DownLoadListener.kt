/*
 * Either method gets the same url, msgId, priority and extInfo; only how the sound arrives
 * differs, as a file path or as bytes.
 */
package com.didi.sdk.foundation.msg_audio_player

/** Hears a voice message's sound once it is at hand: as a cached file or, uncached, as bytes. */
interface DownLoadListener {
    fun onFileReady(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?)

    fun onBytesReady(url: String?, msgId: String?, bytes: ByteArray?, priority: Int, extInfo: String?)
}
