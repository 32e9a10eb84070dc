/*
 * Stand-in for the navigation SDK's data type: a line of navigation text. The app names it only as a type.
 */
package com.didi.common.navigation.data;

public class NaviTextInfo {
}
