/*
 * Defines pluggable interceptors for web resource loading, with a legacy form taking a view and
 * request and a chain form working over cache requests and cached resources.
 */
package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import java.io.IOException

/**
 * 拦截器：拦截IWebResourceRequest，返回IWebResourceResponse，如果未拦截，返回null
 * 拦截后，不需要现实请求webview
 */
interface WebResourceInterceptor {

    @SuppressWarnings("unused")
    @Deprecated(message = "replace with intercept(chain: Chain): IWebResourceResponse",
            replaceWith = ReplaceWith("intercept(chain: Chain)"),
            level = DeprecationLevel.WARNING)
    /**
     * The default body returns null, so an implementation that only overrides the chain form never
     * answers callers of this deprecated method.
     */
    fun intercept(view: IWebView?, resourceRequest: IWebResourceRequest?): IWebResourceResponse? {
        return null
    }

    @Throws(IOException::class)
    fun intercept(chain: Chain): ICacheWebResource?

    interface Chain {
        fun request(): ICacheRequest
        // This may throw any Exception, which is broader than the IOException that the chain-form
        // intercept declares.
        @Throws(Exception::class)
        fun proceed(request: ICacheRequest): ICacheWebResource?
    }
}
