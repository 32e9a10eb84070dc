/*
 * Callback contract delivering an integer error code together with a message string.
 */
package com.didi.common.navigation;

public interface ErrorListener {

    public void onError(int error, String msg);
}
