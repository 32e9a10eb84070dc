/*
 * Shared constants and the listener type through which AppStateService reports foreground changes.
 */
package com.didi.sdk.business.api;

/** The types that the app-state service shares with its callers. */
public interface AppStateServiceProvider {

    /** The app came to the foreground: one of its activities started. */
    int STATE_ACTIVE = 1;

    /** The app left the foreground: its last started activity stopped. */
    int STATE_INACTIVE = 0;

    interface ForegroundStateChangeListener {
        /**
         * Receives STATE_ACTIVE or STATE_INACTIVE.
         */
        void onForegroundStateChanged(int state);
    }
}
