/*
 * Wraps a platform JsPromptResult behind IJsPromptResult; confirm is forwarded, and it does
 * nothing when no result is wrapped.
 */
package com.didi.onehybrid.android

import android.webkit.JsPromptResult
import com.didi.onehybrid.api.wrapper.IJsPromptResult

/**
 * JsPromptResultImpl
 * 包装器实现
 */
class JsPromptResultImpl(val origin: JsPromptResult?) : IJsPromptResult {

    override fun confirm(result: String?){
        origin?.confirm(result)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
