/*
 * Declares toggle reads by name, with an optional listener for changes and, in one form, a default
 * passed on to the read.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/** The app's toggles, read through Apollo. */
public interface ToggleServiceProvider {

    IToggle getToggle(String name);

    /** Reads the toggle and lets the listener hear its later changes. */
    IToggle getToggle(String name, ToggleListener listener);

    IToggle getToggle(String name, boolean defaultAllow, ToggleListener listener);

    interface ToggleListener {
        void onToggleChanged(IToggle toggle);
    }
}
