/*
 * Binds a size and the isDp flag so a caller supplying only span and range reaches symbolFontSize.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

class SymbolFontSizeDpFunction(
    private val symbolFontSize: Int, private val isDp: Boolean
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = symbolFontSize(srcSpanNoEmpty, startIndex, endIndex, symbolFontSize, isDp)
}
