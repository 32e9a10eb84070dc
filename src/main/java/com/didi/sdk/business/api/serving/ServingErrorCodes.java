/*
 * Integer error codes named by their value; ERROR_NEG_2 holds -2.
 */
package com.didi.sdk.business.api.serving;

public interface ServingErrorCodes {

    int ERROR_1         = 1;
    int ERROR_2         = 2;
    int ERROR_4         = 4;
    int ERROR_NEG_2     = -2;
    int ERROR_1025      = 1025;
    int ERROR_2011      = 2011;
}
