/*
 * Sends lists of tracking URLs as fire-and-forget POST requests. doSendReq skips a null or empty
 * list and any empty URL, then hands each remaining URL to doSendAdReq, which submits one
 * background task per URL. Inside that task, isAddTimeParam decides whether to add a server-time
 * st parameter. Requests use no cache and no retry, and results go only to a new SendAdCallback.
 */
package com.peltelin.driver.splash.api

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.foundation.net.SendAdCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ServerTimeUtils
import com.didi.sdk.tools.utils.StringUtils

/**
 * 发送广告请求帮助类
 */
object AdTrackHelper {
    /**
     * 广告统计需要添加时间参数的 Host
     */
    private const val RESOURCE_HOST = "adtrack.tracking.example"

    /**
     * 发送 ADTrack 请求.
     */
    private fun doSendAdReq(reqUrl: String) {
        Schedulers.submit {
            val builder = NetRequest.Builder()
            if (isAddTimeParam(reqUrl)) {
                builder.param("st", ServerTimeUtils.getTimeMillis())
            }
            val request = builder
                .url(reqUrl)
                .requestType(NetRequestType.POST)
                .needCache(false)
                .needRetry(false)
                .build()
            NetRequestService.getInstance().sendRequest<Any>(request, SendAdCallback())
        }
    }

    /**
     * 判断是否需要加时间戳
     *
     * @param reqUrl 要判断的url
     * @return 是否需要加时间参数
     */
    private fun isAddTimeParam(reqUrl: String): Boolean {
        val url = Uri.parse(reqUrl)
        if (url != null) {
            // A URL without a host, such as a relative path, gives null here and returns false.
            val host: String? = url.host
            if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                return true
            }
        }
        return false
    }
    fun doSendReq(tracks: ArrayList<String>?) {
        if (tracks!=null && tracks.isNotEmpty()) {
            // Duplicate URLs are not merged, so each one is sent once per occurrence.
            for (url in tracks) {
                if (StringUtils.isEmpty(url)) {
                    continue
                }
                doSendAdReq(url)
            }
        }
    }
}
