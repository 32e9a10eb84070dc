/*
 * Callback contract reporting that something was switched on or off.
 */
package com.didi.common.navigation;

public interface ToggleListener {

    public void onToggle(boolean enabled);
}
