/*
 * Integer event codes named by their value; 2011 is also an error code.
 */
package com.didi.sdk.business.api.serving;

public interface ServingEventCodes {
    int EVENT_1 = 1;
    int EVENT_2 = 2;
    int EVENT_4 = 4;
    int EVENT_5 = 5;
    int EVENT_7 = 7;
    int EVENT_8 = 8;

    int EVENT_11 = 11;
    int EVENT_12 = 12;

    int EVENT_2011 = 2011;
}
