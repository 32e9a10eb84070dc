/*
 * Display contract for a navigation screen, split into areas for overview, tips, route, search,
 * loading and the distance to the next event. A caller shows an area, fills it through text, icon
 * or data setters, toggles it with an enabled flag, and hides or clears it again. Route text has
 * four overloads: plain text, an int icon, a Drawable, or a NaviTextInfo. The interface fixes no
 * call order and holds no state, so sequencing and layout belong to each implementation.
 */
package com.didi.common.navigation;

import android.graphics.drawable.Drawable;

import com.didi.common.navigation.data.NaviInfo;
import com.didi.common.navigation.data.NaviTextInfo;
import com.didi.common.navigation.data.NaviTime;

public interface NavigationView {

    public void onSetDistanceToNextEvent(int distance);

    public void hideRoute();

    public void setRouteVisible(boolean visible);

    public void resetView();

    public void showOverview();

    public void setOverviewIcon(int desc);

    public void setOverviewText(String desc);

    public void setOverviewText(String desc, Drawable icon);

    public void setOverviewEnabled(boolean enabled);

    public void showWaiting();

    public void showTips();

    public void setTipsIcon(int desc);

    public void setTipsText(String desc);

    public void setTipsEnabled(boolean enabled);

    public void hideTips();

    public void hideOverview();

    public void showNavigation();

    public void setNavigationMode(int mode);

    /**
     * Takes a route count and a separate array of duration times; nothing here ties the array
     * length to the count.
     */
    public void setRouteData(int routes, long[] durationTimes);

    public void setRouteInfo(NaviInfo route);

    public void showRoute(NaviTime time);

    public void setRouteText(String desc);

    public void setRouteText(String desc, int icon);

    public void setRouteText(String desc, Drawable icon);

    public void setRouteText(String desc, NaviTextInfo route);

    public void setRouteEnabled(boolean enabled);

    public void setRouteEnabled(boolean enabled, boolean animation);

    public void clearOverview();

    public void showSearch();

    public void clearSearch();

    public void showLoading();

    public void setLoadingIcon(int info);

    public void setLoadingText(String summary);

    public void setLoadingEnabled(boolean enabled);

    public void hideRouteInfo();
}
