/*
 * Stand-in for the risk-control SDK's type for the progress of a risk request. The app names it only as a type.
 */
package com.didi.ph.foundation.risk.model;

public interface RequestListener {
}
