/*
 * Callback contract reporting the car location together with start and end points.
 */
package com.didi.common.navigation;

import com.didi.common.map.model.LatLng;

public interface PointsListener {

    public void onPointsChanged(LatLng carLocation, LatLng startPoint, LatLng endPoint);
}
