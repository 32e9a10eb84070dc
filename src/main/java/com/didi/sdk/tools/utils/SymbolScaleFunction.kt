/*
 * Binds one Float scale; each invoke forwards span, start, end and that scale to symbolScale.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

class SymbolScaleFunction(
    private val symbolScale: Float
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int) = symbolScale(srcSpanNoEmpty, startIndex, endIndex, symbolScale)
}
