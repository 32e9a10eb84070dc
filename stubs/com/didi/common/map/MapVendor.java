/*
 * Stand-in for the map SDK: the map vendors it can draw with.
 */
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    DMAP_ONLY,
    GOOGLE,
    TENCENT
}
