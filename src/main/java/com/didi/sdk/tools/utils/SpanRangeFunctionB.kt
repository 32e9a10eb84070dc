package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * This object has no fields and passes the range to spanBold unchanged.
 */
object SpanRangeFunctionB : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = spanBold(srcSpanNoEmpty, startIndex, endIndex)
}
