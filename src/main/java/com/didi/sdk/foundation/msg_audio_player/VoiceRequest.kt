/*
 * Sends a GET with the builder's defaults through NetRequestService; the callback's ByteArray type
 * makes the service hand it the raw body bytes.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestService

/** Fetches a voice message's sound. */
class VoiceRequest {
    fun request(callback: NetCallback<ByteArray?>, url: String) {
        NetRequestService.getInstance().sendRequest(NetRequest.Builder().url(url).build(), callback)
    }
}
