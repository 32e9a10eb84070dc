/*
 * Mode constants plus callbacks reporting a mode change, optionally with a distance, or a route id
 * with an update flag.
 */
package com.didi.common.navigation;

public interface NavigationMode {

    public static final int MODE_FOLLOW = 4;
    public static final int MODE_NAVIGATION = 1;
    public static final int MODE_ARRIVED = 5;
    public static final int MODE_ROUTE = 2;
    public static final int MODE_NONE = 0;
    /**
     * MODE_IDLE shares 0 with MODE_NONE, and MODE_OVERVIEW shares 1 with MODE_NAVIGATION, so an
     * int mode alone cannot separate these pairs.
     */
    public static final int MODE_IDLE = 0;
    public static final int MODE_OVERVIEW = 1;
    public static final int MODE_SEARCH = 3;

    public void onModeChanged(int mode);

    public void onModeChanged(int mode, int distance);

    public void onModeChanged(long routeId, int forceUpdate);
}
