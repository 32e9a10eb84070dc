/*
 * Process-wide holder for the message box's tab list. The getter returns the held list itself, so
 * a change one caller makes to it is seen by every other reader.
 */
package com.didi.sdk.business.core.msg.api.config;

import com.peltelin.driver.msg.msgbox.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

/** What the message centre keeps for the whole process: the message box's last tabs. */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    /**
     * Starts as an empty list, not null; setTabCache can replace it with null.
     */
    private List<PagerInfo.TabInfo> tabCache = new ArrayList<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public List<PagerInfo.TabInfo> getTabCache() {
        return tabCache;
    }

    public void setTabCache(List<PagerInfo.TabInfo> tabCache) {
        this.tabCache = tabCache;
    }
}
