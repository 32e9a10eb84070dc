/*
 * Turns each NetRequest into an asynchronous OkHttp call on one shared client and hands the
 * outcome to the callback. sendRequest builds the call; its response path applies the response
 * interceptor, syncs server time, reads the body in the type responseType finds, and passes every
 * result through deliver to the thread the request asks for. I/O, HTTP status and parse failures
 * all become a BaseNetResponse through error.
 */
package com.didi.sdk.foundation.net

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ServerTimeUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Sends requests over HTTP and hands each result to its callback. */
class NetRequestService private constructor() {

    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Sends the request. The callback runs on the main thread, or on the network thread when the
     * request asks for a worker. Returns the tag that [cancelRequest] takes.
     */
    fun <T> sendRequest(request: NetRequest, callback: NetRequestCallback<T>?): Any {
        val url = request.url
        // Works on a copy, so the request's own map is untouched; when removePrivacyParam gives
        // null, no params are sent.
        val params = LinkedHashMap<String, Any?>(request.params).removePrivacyParam(url).orEmpty()
        val builder = Request.Builder()
        // GET puts the params in the query; toHttpUrl throws, on the caller's thread, for a URL
        // that is not http or https.
        when (request.requestType) {
            NetRequestType.POST -> builder.url(url)
                .post(FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build())
            NetRequestType.POST_JSON -> builder.url(url)
                .post(gson.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
            else -> builder.url(url.toHttpUrl().newBuilder()
                .apply { params.forEach { (k, v) -> addQueryParameter(k, v.toString()) } }.build())
        }
        if (!request.isNeedCache) builder.cacheControl(CacheControl.FORCE_NETWORK)
        // Without retry, a derived client turns off only connection-failure retry; OkHttp's
        // newBuilder shares the pool and dispatcher.
        val sender = if (request.isNeedRetry) client else client.newBuilder().retryOnConnectionFailure(false).build()
        val call = sender.newCall(builder.build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call reports nothing.
                if (!call.isCanceled()) deliver(request) { callback?.onReceiveError(url, error(-1, e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                (NetRequestManager.get().responseInterceptor?.interceptNewResponse(call, response) ?: response).use {
                    // Any response with a Date header syncs server time, error statuses included.
                    it.headers.getDate("Date")?.let { date -> ServerTimeUtils.syncServerTime(date.time) }
                    if (!it.isSuccessful) {
                        deliver(request) { callback?.onReceiveError(url, error(it.code, it.message)) }
                        return
                    }
                    // With no callback the body is never read, but use still closes the response.
                    if (callback == null) return
                    val result = try {
                        // A NetCallback<ByteArray?> gets the raw bytes, Object or String the text,
                        // anything else JSON parsed by Gson; a missing body gives null.
                        when (val type = responseType(callback)) {
                            String::class.java, Any::class.java -> it.body?.string()
                            ByteArray::class.java -> it.body?.bytes()
                            else -> gson.fromJson<T>(it.body?.charStream(), type)
                        }
                    } catch (e: Exception) {
                        // Here errmsg is the exception's message.
                        deliver(request) { callback.onReceiveError(url, error(-1, e.message)) }
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    deliver(request) { callback.onReceiveResponse(url, result as T) }
                }
            }
        })
        return call
    }

    fun cancelRequest(tag: Any?) {
        (tag as? Call)?.cancel()
    }

    private fun deliver(request: NetRequest, block: () -> Unit) {
        // WORKER runs the block on OkHttp's thread; every other ThreadType posts it to the main
        // looper.
        if (request.threadType == ThreadType.WORKER) block() else mainHandler.post(block)
    }

    private fun error(errno: Int, errmsg: String?) = BaseNetResponse().apply {
        this.errno = errno
        this.errmsg = errmsg
    }

    /** The T that the callback's class gives NetRequestCallback, or BaseNetResponse. */
    private fun responseType(callback: NetRequestCallback<*>): Type {
        // Checks each class's generic interfaces and superclass, walking up. An anonymous
        // NetCallback<ByteArray?> matches at once with byte[]; NetCallback's own
        // NetRequestCallback<T> is skipped because T is a type variable, so a class with no
        // concrete argument gets BaseNetResponse.
        var cls: Class<*>? = callback.javaClass
        while (cls != null) {
            for (type in cls.genericInterfaces + listOfNotNull(cls.genericSuperclass)) {
                if (type is ParameterizedType && NetRequestCallback::class.java.isAssignableFrom(type.rawType as Class<*>)) {
                    val argument = type.actualTypeArguments[0]
                    if (argument is Class<*> || argument is ParameterizedType) return argument
                }
            }
            cls = cls.superclass
        }
        return BaseNetResponse::class.java
    }

    companion object {
        private val INSTANCE = NetRequestService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
