package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.AudioPriority
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.tools.utils.StringUtils

class Download @JvmOverloads constructor(var listener: DownLoadListener? = null) {

    /**
     * Java callers get overloads dropping trailing defaults; priority defaults to 3, memory
     * caching to true.
     */
    @JvmOverloads
    fun startDownLoad(
        msgId: String? = null, voiceUrl: String?, @AudioPriority.Priority priority: Int = 3
        , extInfo: String? = null, isMemoryCache:Boolean = true
    ){
        // A null or empty URL returns silently, and the listener is never called.
        if(StringUtils.isEmpty(voiceUrl)) return

        // 正在下载就不再启动下载
        if(AudioCache.getInstance().isDownloading(voiceUrl)) return

        // 有缓存时，缓存返回
        if (AudioCache.getInstance().isCached(voiceUrl)) {
            // A cached file is reported at once and no request is sent.
            listener?.onFileReady(voiceUrl, msgId, AudioCache.getInstance().getFilePath(voiceUrl), priority, extInfo)
            return
        }

        // 标识正在下载
        AudioCache.getInstance().setStatus(voiceUrl, 1)

        val voiceRequest = VoiceRequest()
        val callback = object : NetCallback<ByteArray?>() {
            override fun onReceiveResponse(
                url: String?,
                data: ByteArray?
            ) {
                handleResponse(url, data)
            }

            // Saving before clearing the status means a repeat call finds the file cached rather
            // than downloading again.
            private fun handleResponse(
                url: String?,
                data: ByteArray?
            ) {
                // 语音缓存文件
                AudioCache.getInstance().saveFile(url, data,isMemoryCache)
                AudioCache.getInstance().clearStatus(url)
                // Bytes reach the listener when saveFile did not keep them in memory; a kept file is
                // handed over by its path, as a later call finds it in the cache.
                if(!AudioCache.getInstance().isMemoryCached(url)) {
                    listener?.onBytesReady(url, msgId, data, priority, extInfo)
                } else {
                    listener?.onFileReady(url, msgId, AudioCache.getInstance().getFilePath(url), priority, extInfo)
                }
                AudioCache.getInstance().clearStatus(url)
            }

            override fun onReceiveError(
                url: String?,
                response: BaseNetResponse
            ) {
                // A failed download is no longer under way, so a later call tries again.
                AudioCache.getInstance().clearStatus(url)
            }
        }
        voiceRequest.request(callback, voiceUrl!!)
    }
}
