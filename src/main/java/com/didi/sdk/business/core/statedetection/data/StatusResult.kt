/*
 * Declaration order sets the ordinals: Loading is 0 and Timeout is 3.
 */
package com.didi.sdk.business.core.statedetection.data

/** Where a state detection stands. */
enum class StatusResult {
    Loading, Success, Error, Timeout
}
