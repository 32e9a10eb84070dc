/*
 * Supplier contract that returns a RouteInfo whenever a caller asks.
 */
package com.didi.common.navigation;

import com.didi.common.navigation.data.RouteInfo;

public interface RouteProvider {

    public RouteInfo getRouteInfo();
}
