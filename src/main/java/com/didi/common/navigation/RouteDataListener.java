/*
 * Callback contract that hands one RouteData object to its implementer.
 */
package com.didi.common.navigation;

import com.didi.common.navigation.data.RouteData;

public interface RouteDataListener {

    public void onRouteData(RouteData routeData);
}
