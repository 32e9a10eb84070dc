/*
 * Holds one color and forwards each span and index range, with that color, to symbolColor.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

class SymbolColorFunction(
    private val color: Int
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = symbolColor(srcSpanNoEmpty, startIndex, endIndex, color)
}
