package com.didi.sdk.business.core.broadorder.model

/** The end of the driver's strive for a broadcast order. */
class BroadOrderStriveResult(val orderId: String)
