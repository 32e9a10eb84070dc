/*
 * Callback contract reporting a scale change as one float ratio.
 */
package com.didi.common.navigation;

public interface ScaleListener {
    public void onScale(float scaleRatio);
}
