/*
 * Has one value, so code that switches on it only ever sees HH_SELECTOR.
 */
package com.didi.sdk.business.core.orderselector.constants

/** The tabs the order selector can show. */
enum class OrderTabType {
    HH_SELECTOR
}
