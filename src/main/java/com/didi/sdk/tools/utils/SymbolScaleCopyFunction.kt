/*
 * Keeps a Float scale and hands it, with the received span and index range, to symbolScale.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

class SymbolScaleCopyFunction(
    private val symbolScale: Float
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = symbolScale(srcSpanNoEmpty, startIndex, endIndex, symbolScale)
}
