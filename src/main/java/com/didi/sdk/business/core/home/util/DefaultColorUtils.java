/*
 * Holds the fallback highlight color and wraps TextHelper.highlight so text is highlighted in that
 * color.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.TextHelper;

public final class DefaultColorUtils {

    public static final String defaultColor = "#46648C";

    private DefaultColorUtils() {

    }

    public static CharSequence applyDefaultColor(String source) {
        return TextHelper.highlight(source, defaultColor);

    }
}
