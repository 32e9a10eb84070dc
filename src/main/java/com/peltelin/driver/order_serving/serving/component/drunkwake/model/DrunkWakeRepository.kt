/*
 * Sends the request for an order's drunk-wake card to the getDrunkWakeInfo path of the driver base
 * URL, with the order id as oid, and returns whatever sendRequest returns to the caller.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestService

object DrunkWakeRepository {

    /** Asks for the order's drunk-wake card; returns the tag that NetRequestService.cancelRequest takes. */
    fun requestDrunkWakeInfo(oid: String, callback: NetRequestCallback<DrunkWakeInfo>): Any {
        val request = NetRequest.Builder()
            .url(RequestEnvService.getInstance().getDriverBaseUrl())
            .path("getDrunkWakeInfo")
            .param("oid", oid)
            .build()
        return NetRequestService.getInstance().sendRequest(request, callback)
    }
}
