/*
 * Colours a whole string with one span.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

object TextHelper {

    /** The text in the colour that a string such as "#46648C" names; null gives empty text. */
    @JvmStatic
    fun highlight(text: String?, color: String): CharSequence {
        val result = SpannableString(text ?: "")
        // Color.parseColor throws IllegalArgumentException for a colour it cannot read, so a bad
        // string fails the whole call.
        result.setSpan(ForegroundColorSpan(Color.parseColor(color)), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }
}
