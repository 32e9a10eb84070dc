/*
 * State constants: STATE_DEFAULT is 0, STATE_A 1, STATE_B 2.
 */
package com.didi.sdk.business.api.serving;

public interface ServingState {
    int STATE_DEFAULT = 0;
    int STATE_A       = 1;
    int STATE_B       = 2;
}
