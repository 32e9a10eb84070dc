/*
 * Runs a state detection for the screen and reports its progress through three read-only LiveData
 * views, each backed by a private mutable one. startDetect arms a timeout and sends the check
 * request, whose failure posts Error. The detection result arrives separately as push JSON in
 * handlePush, which publishes a StateDetectBean and cancels the timeout.
 * requestCyborgOrderAndHotMapRecommend then fetches order and heat map data and reports Success
 * only if detection data already exists, so it should run after handlePush.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.PushMessageBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StateDetectViewModel : ViewModel() {

    private val _stateDetectStatus: MutableLiveData<StatusResult> = MutableLiveData()
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    private val _stateDetectData: MutableLiveData<StateDetectBean> = MutableLiveData()
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    private val _stateDetectCommonData: MutableLiveData<CommonDataBean> = MutableLiveData()
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData

    /**
     * Posts Timeout without checking the current status, so it can overwrite Error or Loading if
     * neither a push nor onCleared removed it first.
     */
    private val mTimeoutRunnable: Runnable = object :Runnable{
        override fun run() {
            ApiLogger.getInstance().info(TAG, "mTimeoutRunnable")
            _stateDetectStatus.value = StatusResult.Timeout
        }
    }

    companion object {
        /**
         * Delay in milliseconds, so the timeout fires 20 s after startDetect.
         */
        private const val TIME_OUT: Long = 20000

        private const val TAG = "StateDetectViewModel"
    }

    fun startDetect() {
        ApiLogger.getInstance().info(TAG, "startDetect")
        // Arm the 20 s timeout before sending the request. Only a parsed push in handlePush, or
        // clearing this view model, cancels it, so an Error status can later be followed by Timeout.
        Schedulers.executeOnMainThreadDelay(mTimeoutRunnable, TIME_OUT)
        StateDetectRemoteBiz().doOrderListeningStateCheckRequest(object : NetRequestCallback<BaseNetResponse> {
            // A non-null response with errno 0 changes no status: success is only reported after
            // the push data arrives.
            override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                if (response == null) {
                    _stateDetectStatus.value = StatusResult.Error
                } else if (response.errno != 0){
                    _stateDetectStatus.value = StatusResult.Error
                }
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                _stateDetectStatus.value = StatusResult.Error
            }
        })
    }

    /**
     * Removes the pending timeout so Timeout is never posted after the view model is cleared.
     */
    override fun onCleared() {
        Schedulers.removeTaskFromMainThread(mTimeoutRunnable)
    }

    fun startLoading() {
        _stateDetectStatus.value = StatusResult.Loading
    }

    fun successStatus() {
        _stateDetectStatus.value = StatusResult.Success
    }

    /**
     * A malformed message, or a missing field read while parsing, throws inside the try, and the
     * catch only logs it. In that case the previous detection data is kept and the timeout stays
     * armed.
     */
    fun handlePush(msg: String) {
        try {
            ApiLogger.getInstance().info(TAG, "handlePush msg: $msg")
            val pushMessageBean = Gson().fromJson(msg, PushMessageBean::class.java)

            val strongInfoType = object : TypeToken<List<StateDetectBean.StrongInfo>>() {}.type
            // The strong and weak lists arrive as JSON strings nested inside the push message, so
            // each needs a second Gson pass with a TypeToken to keep the list element type.
            val strongInfos = Gson().fromJson<List<StateDetectBean.StrongInfo>>(pushMessageBean.strongInfoJson, strongInfoType)
            val weakInfoType = object : TypeToken<List<StateDetectBean.WeakInfo>>() {}.type
            val weakInfos = Gson().fromJson<List<StateDetectBean.WeakInfo>>(pushMessageBean.weakInfoJson, weakInfoType)
            // A fresh bean is built on every push, so a later push replaces earlier data instead
            // of merging with it.
            _stateDetectData.value = StateDetectBean().update(
                pushMessageBean.status,
                pushMessageBean.orderId,
                pushMessageBean.driverId,
                strongInfos,
                pushMessageBean.cityId,
                pushMessageBean.updateTime,
                weakInfos,
                pushMessageBean.detectType
            )
            ApiLogger.getInstance().info(TAG, "handlePush _stateDetectData.value:${_stateDetectData.value}")
            // The timeout is cancelled only when update produced a non-null bean.
            if (_stateDetectData.value != null){
                Schedulers.removeTaskFromMainThread(mTimeoutRunnable)
                ApiLogger.getInstance().info(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            ApiLogger.getInstance().info(TAG, "parse error")
            e.printStackTrace()
        }
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        ApiLogger.getInstance().info(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        if (needRequest){
            // viewModelScope runs on the main dispatcher, so the LiveData setValue calls below
            // happen on the main thread, and the work is cancelled when the view model is cleared.
            viewModelScope.launch {
                // 子协程因为异常失败不影响其他子协程
                supervisorScope {
                    // 并发请求 订单 & 热力图推荐
                    val cyBorgOrderJob = async {
                        StateDetectRemoteBiz().requestCyborgOrder()
                    }

                    val hotMapRecommendJob = async {
                        StateDetectRemoteBiz().requestHotMapRecommend()
                    }

                    // Both requests are already running, so awaiting them one after the other
                    // still overlaps them. A failed request becomes null instead of cancelling the
                    // other one.
                    val cyBorgOrder = try {
                        cyBorgOrderJob.await()
                    } catch (e: Exception) {
                        ApiLogger.getInstance().error(TAG, "cyBorgOrder:$e")
                        null
                    }

                    val hotMapRecommend = try {
                        hotMapRecommendJob.await()
                    } catch (e: Exception) {
                        ApiLogger.getInstance().error(TAG, "hotMapRecommend:$e")
                        null
                    }

                    // Common data is published even when both requests failed; in that case both
                    // arguments are null.
                    _stateDetectCommonData.value = CommonDataBean().update(
                        cyBorgOrder?.data,
                        hotMapRecommend?.data
                    )
                    ApiLogger.getInstance().info(TAG, "handlePush _stateDetectCommonData.value:${_stateDetectCommonData.value}")

                    // Success needs the push data as well, so calling this before handlePush
                    // publishes common data but leaves the status unchanged.
                    if (_stateDetectData.value != null){
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }
        } else {
            // With needRequest false, no common data is fetched, and only the presence of push
            // data decides Success.
            if (_stateDetectData.value != null){
                _stateDetectStatus.value = StatusResult.Success
            }
        }
    }

    fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) {
        // The launched call is cancelled with the view model, and its result reaches the caller
        // only through callback.
        viewModelScope.launch {
            StateDetectRemoteBiz().requestUpdateDriverFeature(updateFeature, callback)
        }
    }
}
