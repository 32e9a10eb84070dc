/*
 * Stand-in for the risk-control SDK's type for the risk data. The app names it only as a type.
 */
package com.didi.ph.foundation.risk.model;

public class RiskInfo {
}
