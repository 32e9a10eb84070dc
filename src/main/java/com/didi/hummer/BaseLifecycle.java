/*
 * Declares the creation and destruction callbacks shared by the lifecycle interfaces.
 */
package com.didi.hummer;

public interface BaseLifecycle {
    void onCreate();
    void onDestroy();
}
