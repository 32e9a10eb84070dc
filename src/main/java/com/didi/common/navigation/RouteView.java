/*
 * Display contract that shows one NaviInfo route and can clear it.
 */
package com.didi.common.navigation;

import com.didi.common.navigation.data.NaviInfo;

public interface RouteView {

    public void setRoute(NaviInfo route);

    public void clear();
}
