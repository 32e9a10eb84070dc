package com.didi.hummer.seventyeightrforrqrtz;

/**
 * Lifecycle hooks shared by every lifecycle kind: creation and destruction.
 */
public interface BaseLifecycle {
    void onCreate();
    void onDestroy();
}
