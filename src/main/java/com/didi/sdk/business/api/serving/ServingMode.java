/*
 * Mode constants: MODE_DEFAULT is 0, the others 1 and 2.
 */
package com.didi.sdk.business.api.serving;

public interface ServingMode {
    int MODE_DEFAULT = 0;
    int MODE_A       = 1;
    int MODE_B       = 2;
}
