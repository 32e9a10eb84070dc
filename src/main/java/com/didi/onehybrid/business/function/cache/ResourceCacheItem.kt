/*
 * Serves WebView resource requests from pluggable interceptors and records hits and misses per
 * URL. shouldInterceptRequest only considers GET requests (the method is uppercased first) whose
 * URL the settings supervisor allows. It first tries the local interceptRequest, then asks each of
 * the supervisor's interceptors through their view-and-request intercept method. A found response
 * counts as a hit and is returned; any other path with a non-null URL counts as a miss and falls
 * back to the base FunctionItem handling.
 */
package com.didi.onehybrid.business.function.cache

import android.content.Context
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.LogUtil

class ResourceCacheItem(private val supervisor: FusionSettingSupervisor,
                        private val fusionRuntimeInfo: FusionRuntimeInfo) : FunctionItem() {
    private val TAG = "ResourceCacheItem"

    companion object {
        private var EXCEPTION_COUNT: Int = 0;
    }

    override fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? {
        LogUtil.log(TAG, "shouldInterceptRequest enter ... ," +
                "url is ${request?.url?.toString()}")
        try {
            val url: String? = request?.url?.toString()
            val method = request?.method?.uppercase()
            if ("GET" == method && supervisor.canIntercept(view, url)) {
                val requestHeaders = request?.requestHeaders

                if (url != null) {
                    var response: IWebResourceResponse? = interceptRequest(url, requestHeaders, view?.activity)
                    // Every interceptor is called even after one has answered, and each non-null
                    // result replaces the previous one, so the last interceptor that answers wins.
                    if (response == null && !supervisor.interceptors.isNullOrEmpty()) {
                        for (interceptor in supervisor.interceptors) {
                            val interceptorResponse = interceptor.intercept(view, request)
                            if (interceptorResponse != null) {
                                response = interceptorResponse
                            }
                        }
                    }
                    if (response != null) {
                        fusionRuntimeInfo.recordHit(url)
                    }

                    // Returning here skips the default handling below, which counts every request
                    // left unanswered as one miss.
                    if (response != null) return response
                }
            }
            url?.let {
                fusionRuntimeInfo.recordMiss(url)
            }
        } catch (t: Throwable) {
            // Any failure, including one thrown by an interceptor or by the recorders, is only
            // printed and then falls through to the base handling; a throw before the miss is
            // recorded leaves the request counted as neither hit nor miss.
            t.printStackTrace()
        }
        return super.shouldInterceptRequest(view, request)
    }

    private fun interceptRequest(url: String?, requestHeaders: MutableMap<String, String>?,
                                 context: Context?): IWebResourceResponse? {
        return null
    }
}
