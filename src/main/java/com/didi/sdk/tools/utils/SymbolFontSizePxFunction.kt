/*
 * Function object fixing a Float pixel size; invoking it calls symbolFontSizePx with the given
 * span and range.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

class SymbolFontSizePxFunction(
    private val symbolFontSizeInPx: Float
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = symbolFontSizePx(srcSpanNoEmpty, startIndex, endIndex, symbolFontSizeInPx)
}
