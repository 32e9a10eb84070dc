/*
 * Asks the server's getIndexGrayStyle path whether gray styling is on, with the request set to the
 * worker thread type. The answer goes back through the given callback, to onGrayStyleEnabled or
 * onGrayStyleDisabled, and both the response and error paths land on one of the two.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback) {
        val req = NetRequest.Builder()
            .url(RequestEnvService.getInstance().getBaseUrl())
            .path("getIndexGrayStyle")
            .threadType(ThreadType.WORKER)
            .build()
        NetRequestService.getInstance().sendRequest(req, object : NetRequestCallback<GrayStyleResponse> {
            override fun onReceiveResponse(url: String?, result: GrayStyleResponse?) {
                with(result) {
                    // A null result, null data or a false flag all count as disabled, because only
                    // an exact true comparison takes the enabled branch.
                    if (this?.data?.isGrayStyle() == true) {
                        callback.onGrayStyleEnabled()
                    } else {
                        callback.onGrayStyleDisabled()
                    }
                }
            }

            // A network error is reported the same way as a negative answer.
            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                callback.onGrayStyleDisabled()
            }

        })
    }
}
