/*
 * Function object binding a fixed color, so callers pass only the span and range to symbolColor.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

class SymbolColorCopyFunction(
    private val color: Int
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = symbolColor(srcSpanNoEmpty, startIndex, endIndex, color)
}
