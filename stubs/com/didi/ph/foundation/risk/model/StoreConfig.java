/*
 * Stand-in for the risk-control SDK's type for where it keeps its data. The app names it only as a type.
 */
package com.didi.ph.foundation.risk.model;

public class StoreConfig {
}
