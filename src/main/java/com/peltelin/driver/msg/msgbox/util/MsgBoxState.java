/*
 * Holds message box report state for the whole process in a lazily created singleton: keys of rows
 * already reported, whether any report happened, a source string and a pinned flag. The activity
 * resets it after each successful fetch and reports every row it binds.
 */
package com.peltelin.driver.msg.msgbox.util;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.HashMap;

public final class MsgBoxState {
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;

    public static final String STATE_OPEN = "open";
    public static final String STATE_CLOSE = "close";
    public static final String TYPE_BUTTON = "button";
    public static final String POSITION_BOTTOM = "bottom";

    private static MsgBoxState instance;
    private String source = "";
    private final HashMap<String, Integer> reportedKeys = new HashMap<>();
    private boolean reported = false;
    private boolean pinned = false;

    private MsgBoxState() {
    }

    public static MsgBoxState getInstance() {
        if (instance == null) {
            instance = new MsgBoxState();
        }
        return instance;
    }

    public void reset(int mode) {
        // Only TAB_ALT clears history; other tabs keep earlier keys across fetches and across
        // openings of the activity.
        if (mode == MsgBoxNavigator.TAB_ALT) {
            reportedKeys.clear();
            reported = false;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void report(String key, int mode, int state) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        // The flag is set for every non-empty key, including ones already recorded; only new keys
        // are added to the map.
        reported = true;
        if (reportedKeys.get(key) != null) {
            return;
        }
        reportedKeys.put(key, 1);
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean getPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
