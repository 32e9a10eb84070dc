/*
 * Callback contract reporting camera zoom, center point and whether the change animated.
 */
package com.didi.common.navigation;

import com.didi.common.map.model.LatLng;

public interface CameraListener {

    public void onCameraChanged(float zoom, LatLng center, boolean animation);
}
