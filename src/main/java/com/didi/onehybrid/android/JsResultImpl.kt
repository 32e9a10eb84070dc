/*
 * Wraps a platform JsResult behind IJsResult and forwards cancel and confirm; both do nothing when
 * the wrapped result is null.
 */
package com.didi.onehybrid.android

import android.webkit.JsResult
import com.didi.onehybrid.api.wrapper.IJsResult

/**
 * JsResultImpl
 * 包装器实现
 */
class JsResultImpl(val origin: JsResult?) : IJsResult {

    override fun cancel(){
        origin?.cancel()
    }

    override fun confirm(){
        origin?.confirm()
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
