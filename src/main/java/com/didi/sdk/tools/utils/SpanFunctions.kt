/*
 * Each helper sets one span on the given SpannableString in place and returns that same object, so
 * calls can be nested to stack styles on one text.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.span.FixedSizeSpan

// Each styles the range [startIndex, endIndex) of the given text and returns it.

private fun SpannableString.span(what: Any, startIndex: Int, endIndex: Int): SpannableString {
    // Exclusive at both ends: text later inserted at either edge stays unstyled; a range outside
    // the text makes setSpan throw.
    setSpan(what, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Bold. */
fun spanBold(src: SpannableString, startIndex: Int, endIndex: Int) =
    src.span(StyleSpan(Typeface.BOLD), startIndex, endIndex)

fun symbolColor(src: SpannableString, startIndex: Int, endIndex: Int, color: Int) =
    src.span(ForegroundColorSpan(color), startIndex, endIndex)

/**
 * size counts in dp when isDp is true, otherwise in pixels.
 */
fun symbolFontSize(src: SpannableString, startIndex: Int, endIndex: Int, size: Int, isDp: Boolean) =
    src.span(AbsoluteSizeSpan(size, isDp), startIndex, endIndex)

/** A fixed pixel size, centred on the line. */
fun symbolFontSizePx(src: SpannableString, startIndex: Int, endIndex: Int, sizeInPx: Float) =
    src.span(FixedSizeSpan(sizeInPx), startIndex, endIndex)

/**
 * scale multiplies the surrounding size; 1.5f makes the range half again as large.
 */
fun symbolScale(src: SpannableString, startIndex: Int, endIndex: Int, scale: Float) =
    src.span(RelativeSizeSpan(scale), startIndex, endIndex)
