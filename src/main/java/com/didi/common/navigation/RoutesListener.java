/*
 * Callback contract delivering a whole list of NaviRoute objects in one call.
 */
package com.didi.common.navigation;

import com.didi.common.navigation.data.NaviRoute;

import java.util.List;

public interface RoutesListener {

    public void onRoutes(List<NaviRoute> routes);
}
