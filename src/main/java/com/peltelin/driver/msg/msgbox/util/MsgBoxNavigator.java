/*
 * Opens the message box at a given tab and item index, and reads them back in the activity. launch
 * writes the extras under the same keys the getters read, so both sides must change together.
 */
package com.peltelin.driver.msg.msgbox.util;

import android.content.Context;
import android.content.Intent;

import com.peltelin.driver.msg.msgbox.MsgBoxActivity;

public final class MsgBoxNavigator {
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_INDEX = "idx";

    public static final int TAB_DEFAULT = 0;
    /**
     * Sent as the tab request id; MsgBoxState clears its report history only for this value.
     */
    public static final int TAB_ALT = 10000;

    private MsgBoxNavigator() {
    }

    public static void open(Context context, String idx) {
        if (context == null) return;
        launch(context, idx, TAB_DEFAULT);
    }

    public static void openAlt(Context context, String idx) {
        if (context == null) return;
        launch(context, idx, TAB_ALT);
    }

    private static void launch(Context context, String idx, int tab) {
        Intent intent = new Intent(context, MsgBoxActivity.class);
        intent.putExtra(EXTRA_INDEX, idx);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    public static String getIdx(Intent intent) {
        return intent != null ? intent.getStringExtra(EXTRA_INDEX) : null;
    }

    public static int getTab(Intent intent) {
        // A missing extra or intent falls back to TAB_DEFAULT.
        return intent != null ? intent.getIntExtra(EXTRA_TAB, TAB_DEFAULT) : TAB_DEFAULT;
    }
}
