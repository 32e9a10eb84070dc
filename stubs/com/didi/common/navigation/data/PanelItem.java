/*
 * Stand-in for the navigation SDK's data type: an item of the navigation panel. The app names it only as a type.
 */
package com.didi.common.navigation.data;

public class PanelItem {
}
