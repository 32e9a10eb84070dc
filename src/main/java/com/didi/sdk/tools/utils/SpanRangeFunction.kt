/*
 * Stateless function object that forwards the span and index range unchanged to spanBold.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

object SpanRangeFunction : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = spanBold(srcSpanNoEmpty, startIndex, endIndex)
}
