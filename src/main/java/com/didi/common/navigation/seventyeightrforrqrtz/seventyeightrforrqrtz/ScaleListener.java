package com.didi.common.navigation.seventyeightrforrqrtz.seventyeightrforrqrtz;

/**
 * Single float callback, so a lambda can implement it.
 */
public interface ScaleListener {
    public void onScale(float scaleRatio);
}
