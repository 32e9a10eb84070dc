/*
 * Sends driver state-detection requests through NetRequestService to base URLs taken from
 * RequestEnvService. Each request is built with NetRequest.Builder from fixed parameters plus live
 * values read at call time, such as city id, recording state and whether the assistant window is
 * showing. The two query methods suspend and turn the callback reply into either a return value or
 * a thrown Exception, and errno 0 is their only success case. The two report methods pass the
 * reply straight to a caller-supplied callback, which may be null. The class keeps no state, so
 * the calls can be made in any order.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProxy
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Has no fields, and every method reads the service singletons on each call, so values such as
 * city id reflect the moment the request is built.
 */
class StateDetectRemoteBiz {

    /**
     * 听单检测状态上报
     */
    fun doOrderListeningStateCheckRequest(callback: NetRequestCallback<BaseNetResponse>?) {
        Schedulers.execute {
            // The status flag is read when the block runs: 1 if the assistant window is showing, 0
            // otherwise.
            val request = NetRequest.Builder()
                .url(RequestEnvService.getInstance().getHotMapBaseUrl())
                .path("dCheckDriverStatus")
                .param(
                    "message_notice_status",
                    if (AssistantWindowProxy.getInstance().isShowing) 1 else 0
                )
                .build()
            // Success and error both go only to callback, and the method itself returns nothing to
            // its caller.
            NetRequestService.getInstance().sendRequest(request, callback)
        }
    }

    /**
     * 请求司机附近热点数据
     */
    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse {
        // withContext runs the build and send on Dispatchers.IO, and the coroutine stays suspended
        // until one of the two callbacks below resumes it.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val request = NetRequest.Builder()
                    .path("dHeatMapRecommend")
                    .param("detection_type", 1)
                    .url(RequestEnvService.getInstance().getHotMapBaseUrl())
                    .build()
                NetRequestService.getInstance().sendRequest(request, object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                    override fun onReceiveResponse(
                        url: String?,
                        result: StateDetectHotMapRecommendResponse?
                    ) {
                        // Success needs a non-null body with errno 0. For example, errno 3 or a
                        // null body ends in an Exception whose message is errmsg, and that message
                        // is null when the body is null.
                        if (result != null && result.errno == 0) {
                            continuation.resume(result)
                        } else {
                            continuation.resumeWithException(Exception(result?.errmsg))
                        }
                    }

                    // A transport-level error also resumes with an Exception. If the caller was
                    // cancelled first, the cancellable continuation ignores this late resume.
                    override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                        continuation.resumeWithException(Exception(response?.errmsg))
                    }
                })
            }
        }
    }

    /**
     * 请求Cyborg订单列表
     */
    suspend fun requestCyborgOrder(): StateDetectSelectorOrderListResponse {
        // Uses the same suspend-and-resume pattern as requestHotMapRecommend, but sends a POST to
        // the Cyborg base URL.
        return withContext(Dispatchers.IO) {
            // mic_status is 1 only while the recorder is recording. session_id is the current
            // epoch millisecond, so each call normally carries a fresh value.
            suspendCancellableCoroutine { continuation ->
                val request = NetRequest.Builder()
                    .url(RequestEnvService.getInstance().getCyborgBaseUrl())
                    .path("dGetCyborgOrderList/index")
                    .requestType(NetRequestType.POST)
                    .param("detection_type", 1)
                    .param("order_type", 0)
                    .param("scene_type", 1)
                    .param("filter_type", 2)
                    .param(
                        "mic_status",
                        if (AudioRecordService.getInstance().isRecording) 1 else 0
                    ) // 是否在录音
                    .param("loop_type", 1)
                    .param("city_id", LocationService.getInstance().getCityId())
                    .param("is_auto", 0)
                    .param(
                        "online_status",
                        1
                    )
                    .param("is_need_block", 1)
                    .param("origin_id", 15)
                    .param("view_type", 1)
                    .param("page_size", 6)
                    .param("sort_type", 0)
                    .param("session_id", System.currentTimeMillis())
                    .build()

                NetRequestService.getInstance()
                    .sendRequest(request, object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                        override fun onReceiveResponse(
                            url: String?,
                            result: StateDetectSelectorOrderListResponse?
                        ) {
                            // Only a non-null result with errno 0 is returned. Anything else
                            // reaches the caller as an Exception carrying errmsg.
                            if (result != null && result.errno == 0) {
                                continuation.resume(result)
                            } else {
                                continuation.resumeWithException(Exception(result?.errmsg))
                            }
                        }

                        // response is declared non-null here, so errmsg is read directly.
                        override fun onReceiveError(url: String?, response: BaseNetResponse) {
                            continuation.resumeWithException(Exception(response.errmsg))
                        }
                    })
            }
        }
    }

    suspend fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>?
    ) {
        // Unlike the two methods above, this one does not suspend until a reply arrives. It
        // returns after handing the request to NetRequestService, and the outcome goes to the
        // callback, which may be null.
        withContext(Dispatchers.IO) {
            runCatching {
                updateFeature?.get(0)?.value?.toInt()
            }

            // Gson turns the list into a JSON array string, so an empty list is sent as [] and a
            // null list as the text null. Ticket, city, access key id and app version are read at
            // this point.
            val request = NetRequest.Builder()
                .url(RequestEnvService.getInstance().getDriverBaseUrl())
                .path("dUpdateDriverFeature/index")
                .requestType(NetRequestType.POST_JSON)
                .param("ticket", DriverInfoService.getInstance().getTicket())
                .param("city_id", LocationService.getInstance().getCityId())
                .param("access_key_id", AppInfoService.getInstance().getAccessKeyId())
                .param("appversion", AppInfoService.getInstance().getAppVersion())
                .param(
                    "update_features",
                    Gson().toJson(updateFeature)
                )
                .build()
            // callback receives the outcome, and the coroutine resumes as soon as this send call
            // returns.
            NetRequestService.getInstance().sendRequest(request, callback)
        }
    }
}
