package com.didi.sdk.tools.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public final class TextHelper {

    private TextHelper() {
    }

    /** The text in the colour that a string such as "#46648C" names; null gives empty text. */
    public static CharSequence highlight(String text, String color) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        result.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
