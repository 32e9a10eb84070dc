/*
 * Stand-in for the security SDK: what the SDK asks the app for.
 */
package com.didi.security.wireless.adapter;

public interface SecurityCallback {

    void onInit(int code);

    String getPhone();

    String getUid();

    String getTicket();
}
