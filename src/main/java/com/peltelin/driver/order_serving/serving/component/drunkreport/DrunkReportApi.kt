/*
 * Builds and sends the drunk-passenger report's two requests against the driver base URL from
 * RequestEnvService: one asks for an order's question, the other posts the driver's answer. Both
 * start from the private request builder, which sets the URL, the path and the order id, and the
 * callback receives the parsed response.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger report's requests. */
object DrunkReportApi {

    /** Posts the driver's answer to the report question of the order. */
    fun report(
        orderId: String,
        questionId: String,
        answerType: String,
        callback: NetRequestCallback<DrunkReportResult>
    ) {
        // For example, report("o1", "q2", "a") sends a POST to path drunkReport with oid=o1,
        // question_id=q2 and answer_type=a.
        val request = request("drunkReport", orderId)
            .requestType(NetRequestType.POST)
            .param("question_id", questionId)
            .param("answer_type", answerType)
        NetRequestService.getInstance().sendRequest(request.build(), callback)
    }

    /** Asks for the report question of the order. */
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        // No request type is set here, so the builder's own default applies.
        NetRequestService.getInstance().sendRequest(request("getDrunkReportInfo", orderId).build(), callback)
    }

    private fun request(path: String, orderId: String) = NetRequest.Builder()
        .url(RequestEnvService.getInstance().getDriverBaseUrl())
        .path(path)
        .param("oid", orderId)
}
