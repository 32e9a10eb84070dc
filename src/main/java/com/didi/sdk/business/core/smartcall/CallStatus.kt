/*
 * Each Status pairs a name with its int code, for example NO_PERMISSION with 2.
 */
package com.didi.sdk.business.core.smartcall

/** The states of a security call that the app reports to the server. */
class CallStatus {
    enum class Status(val code: Int) {
        NO_PERMISSION(2)
    }
}
