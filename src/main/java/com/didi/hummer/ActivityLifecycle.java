/*
 * Declares the lifecycle callbacks an activity-bound component receives, beyond creation and
 * destruction.
 */
package com.didi.hummer;

public interface ActivityLifecycle extends BaseLifecycle {
    void onStart();
    void onResume();
    void onPause();
    void onStop();
}
