/*
 * Two hooks each take a nullable response, RPC or OkHttp, and return a nullable response.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

/**
 * 用于拦截response
 */
interface INetResponseInterceptor {


    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?

    fun interceptNewResponse(call: Call, response: Response?): Response?

}
