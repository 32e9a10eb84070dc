/*
 * Wraps a platform SslErrorHandler behind ISslErrorHandler and forwards proceed and cancel; with a
 * null handler, both calls do nothing.
 */
package com.didi.onehybrid.android

import android.webkit.SslErrorHandler
import com.didi.onehybrid.api.wrapper.ISslErrorHandler

/**
 * SslErrorHandlerImpl
 * 包装器实现
 */
class SslErrorHandlerImpl(val origin: SslErrorHandler?) : ISslErrorHandler {

    override fun proceed(){
        origin?.proceed()
    }

    override fun cancel(){
        origin?.cancel()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
