/*
 * Stand-in for the risk-control SDK's type for the app's information. The app names it only as a type.
 */
package com.didi.ph.foundation.risk.model;

public class AppInfo {
}
