/*
 * Mutable holder for two optional server payloads; update replaces both at once, nulls included,
 * and returns the same object so it can be passed on directly.
 */
package com.didi.sdk.business.core.statedetection.data

/** What the detection page shows beside the result: the orders to take and the hot areas near by. */
class CommonDataBean {
    var cyborgOrder: StateDetectSelectorOrderListResponse.Data? = null
    var hotMapRecommend: StateDetectHotMapRecommendResponse.RecommendData? = null

    fun update(
        cyborgOrder: StateDetectSelectorOrderListResponse.Data?,
        hotMapRecommend: StateDetectHotMapRecommendResponse.RecommendData?
    ): CommonDataBean {
        this.cyborgOrder = cyborgOrder
        this.hotMapRecommend = hotMapRecommend
        return this
    }
}
