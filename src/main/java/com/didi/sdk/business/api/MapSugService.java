/*
 * Keeps the one suggestion config for the process and hands out driver info by asking its provider
 * at call time.
 */
package com.didi.sdk.business.api;

import com.didi.map.sug.business.data.SugDriverInfo;

/** The map address suggestion service: keeps its config and asks it for the driver info. */
public class MapSugService {

    private static final MapSugService INSTANCE = new MapSugService();

    /**
     * Volatile so a config set by init on one thread is seen by getDriverInfo on another; init may
     * be called again to replace it.
     */
    private volatile MapSugConfig config;

    public static MapSugService getInstance() {
        return INSTANCE;
    }

    public void init(MapSugConfig mapSugConfig) {
        config = mapSugConfig;
    }

    /** The driver info a suggestion request carries, or null before init. */
    public SugDriverInfo getDriverInfo() {
        // Read once, so the null check and the provider call use the same config even if init runs
        // meanwhile.
        MapSugConfig current = config;
        return current != null ? current.getDriverInfoProvider().getDriverInfo() : null;
    }
}
