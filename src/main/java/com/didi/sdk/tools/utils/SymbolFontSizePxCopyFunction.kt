/*
 * Stores one Float size in pixels and passes it with each span and index range to
 * symbolFontSizePx.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

class SymbolFontSizePxCopyFunction(
    private val symbolFontSizeInPx: Float
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = symbolFontSizePx(srcSpanNoEmpty, startIndex, endIndex, symbolFontSizeInPx)
}
