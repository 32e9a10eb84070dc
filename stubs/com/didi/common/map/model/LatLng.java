/*
 * Stand-in for the map SDK's coordinate type. The app names it only as a type.
 */
package com.didi.common.map.model;

public class LatLng {
}
