/*
 * Captures a font size and isDp flag once, then forwards every span and range plus both values to
 * symbolFontSize.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

class SymbolFontSizeDpCopyFunction(
    private val symbolFontSize: Int, private val isDp: Boolean
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = symbolFontSize(srcSpanNoEmpty, startIndex, endIndex, symbolFontSize, isDp)
}
