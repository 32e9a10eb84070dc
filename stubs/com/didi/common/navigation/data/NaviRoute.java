/*
 * Stand-in for the navigation SDK's data type: a route the navigation offers. The app names it only as a type.
 */
package com.didi.common.navigation.data;

public class NaviRoute {
}
