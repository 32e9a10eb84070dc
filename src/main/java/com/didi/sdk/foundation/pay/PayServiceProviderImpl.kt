/*
 * One static set shared by all callers; CopyOnWriteArraySet drops duplicate listeners and
 * tolerates changes during iteration.
 */
package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/** The pay service: the listeners that hear each order's pay result. */
class PayServiceProviderImpl {

    interface PayResultListener {
        fun onPayResult(oid: String, paid: Boolean, msg: String)
    }

    companion object {
        @JvmField
        val listeners = CopyOnWriteArraySet<PayResultListener>()
    }
}
