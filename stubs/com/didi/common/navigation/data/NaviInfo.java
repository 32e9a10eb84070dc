/*
 * Stand-in for the navigation SDK's data type: what the navigation shows of a route. The app names it only as a type.
 */
package com.didi.common.navigation.data;

public class NaviInfo {
}
