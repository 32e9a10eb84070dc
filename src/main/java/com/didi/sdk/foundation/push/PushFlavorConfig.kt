/*
 * Requests a push ticket from the push host when the push state asks for kick-off errors to be
 * handled, and merges extra parameters into push ID upload maps. addPushOnKickOffError reports
 * through its callback: success on errno 0, the errno otherwise, and -1 on transport errors or
 * when handling is not needed. The retry counter and retrying flag live in the companion object,
 * so every call shares them. An internal-error reply triggers at most one resend.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

class PushFlavorConfig {

    companion object {
        /**
         * Counts the resends made so far in the current chain, and is reset to 0 at the start of
         * each call that is not a retry.
         */
        private var mRetry = 0
        // 重试发起的请求不重置重试计数
        private var isRetrying = false
        private const val MAX_RETRY = 1
        private const val ERROR_INTERNAL = 50000

        /**
         * 因kickError而触发的中转中心连接
         */
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            val pushState = PushService.getInstance().pushState
            // 判断是否需要处理kickError，中转模块内部建链
            if (pushState != null && pushState.needHandleKickOffError) {
                // The nested call made from the response handler sees isRetrying as true and keeps
                // mRetry at 1, which blocks a second resend.
                if (!isRetrying) mRetry = 0
                NetRequestService.getInstance().sendRequest(NetRequest.Builder()
                        .url(RequestEnvService.server(PushService.pushHost))
                        .path("/passport/login/v5/pushTicket")
                        .param("q", Gson().toJson(mapOf("appid" to PushService.appId, "ticket" to PushService.ticket)))
                        .build(),
                        object : NetRequestCallback<BaseNetResponse> {
                            override fun onReceiveResponse(url: String?, response: BaseNetResponse) {
                                // With a null callback the reply is ignored, so no retry happens
                                // either.
                                if (callback != null)
                                    if (response.errno == 0) {
                                        callback.onSuccess()
                                    } else {
                                        if (response.errno == ERROR_INTERNAL) {
                                            // For example, a first reply of 50000 with mRetry at 0
                                            // resends and sets mRetry to 1. A second 50000 fails
                                            // the check 1 < 1 and reports onError(50000).
                                            if (mRetry < MAX_RETRY) {
                                                mRetry++
                                                isRetrying = true
                                                addPushOnKickOffError(callback)
                                                isRetrying = false
                                            } else {
                                                callback.onError(response.errno)
                                            }
                                        } else {
                                            callback.onError(response.errno)
                                        }
                                    }
                            }

                            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                                if (callback != null)
                                    callback.onError(-1)
                            }
                        })
            } else {
                if (callback != null)
                    callback.onError(-1)
            }
        }

        /**
         * pushId上传时的额外参数
         *
         * @param map 原始参数
         * @return 合并额外参数后的 map
         */
        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            val pushState = PushService.getInstance().pushState
            val pushIdUpdateInfo = pushState?.pushIdInfo
            val pushAdditionalParams = pushIdUpdateInfo?.params
            if (pushAdditionalParams?.isNotEmpty() == true) {
                // Extra parameters overwrite entries that have the same key, and the passed map
                // itself is changed and returned.
                map.putAll(pushAdditionalParams)
            }
            return map;
        }
    }

}
