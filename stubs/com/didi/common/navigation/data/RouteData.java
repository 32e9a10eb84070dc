/*
 * Stand-in for the navigation SDK's data type: the data of a route. The app names it only as a type.
 */
package com.didi.common.navigation.data;

public class RouteData {
}
