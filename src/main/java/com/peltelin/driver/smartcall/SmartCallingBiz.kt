/*
 * Sends a call status report to the dUploadCallStatus path of the current service URL. The request
 * is built and sent inside a task submitted to Schedulers, including the read of the URL, so the
 * caller returns at once. The callback, which may be null, is the only way to see the result.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.tools.utils.Schedulers

class SmartCallingBiz {
    companion object {
        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            oid: String?,
            callback: NetRequestCallback<BaseNetResponse>?
        ) {
            Schedulers.submit(Runnable {
                val builder = NetRequest.Builder().url(RequestEnvService.getInstance().serviceUrl)
                    .path("dUploadCallStatus")
                // Each argument is passed to param as given, including nulls.
                builder.param("oid", oid)

                builder.param("phone_id", phoneId)
                builder.param("phone_type", phoneType)
                builder.param("status", status)

                NetRequestService.getInstance().sendRequest<BaseNetResponse>(
                    builder.build(),
                    callback
                )
            })
        }
    }
}
