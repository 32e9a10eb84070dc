/*
 * Event callback taking an int type, with three numbered type constants, and a message.
 */
package com.didi.common.navigation.callback;

public interface NavigationListener {

    public static final int TYPE_3 = 3;
    public static final int TYPE_2 = 2;
    public static final int TYPE_1 = 1;

    public void onEvent(int type, String message);
}
