/*
 * Sends message box tracking events through ApiLogger, each under a fixed event key with a
 * prefixed value.
 */
package com.peltelin.driver.msg.msgbox.util;

import com.didi.sdk.business.api.ApiLogger;

public final class MsgBoxTracker {
    private static final String MSGBOX_LIST_KEY = "msgboxlist";
    private static final String HOMEPAGE_DMC_KEY = "homepageDMC";
    private static final String BOX_PREFIX = "BOX:";
    private static final String DMC_PREFIX = "DMC:";

    private MsgBoxTracker() {
    }

    public static void trackBox(String boxPosition) {
        // E.g. position "2" is tracked as BOX:2 under msgboxlist.
        ApiLogger.getInstance().track(MSGBOX_LIST_KEY, BOX_PREFIX + boxPosition);
    }

    public static void trackDmc(String dmc) {
        ApiLogger.getInstance().track(HOMEPAGE_DMC_KEY, DMC_PREFIX + dmc);
    }
}
