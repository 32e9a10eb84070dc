/*
 * Stand-in for the risk-control SDK's type for the answer to a risk request. The app names it only as a type.
 */
package com.didi.ph.foundation.risk.model;

public interface RequestCallback {
}
