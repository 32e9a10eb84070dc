/*
 * Colors a text with the message box highlight color through TextHelper; the activity uses it for
 * the selected tab's name.
 */
package com.peltelin.driver.msg.msgbox.util;

import com.didi.sdk.tools.utils.TextHelper;

public final class MsgBoxHighlight {
    public static final String COLOR_HIGHLIGHT = "#46648C";

    private MsgBoxHighlight() {
    }

    public static CharSequence highlight(String text) {
        return TextHelper.highlight(text, COLOR_HIGHLIGHT);
    }
}
