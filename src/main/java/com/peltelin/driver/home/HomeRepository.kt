/*
 * Sends home page requests through NetRequestService. It tracks the running request in current and
 * at most one waiting request in pendingRequest. Within this object, those two fields are changed
 * only through request, updateRequest and setPendingRequest.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestService
import com.peltelin.driver.home.model.HomePageInfo

/**
 * Fetches the home page's data, one request at a time: a request made while one runs waits in the
 * pending slot (a newer one takes its place) and starts when the running one finishes.
 */
object HomeRepository {

    private var current: PendingRequest? = null
    private var pendingRequest: PendingRequest? = null

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    fun request(callback: Callback?) {
        val next = PendingRequest(HomeRepositoryCallback(callback))
        // A request made while another runs replaces any waiting one, and the replaced request is
        // dropped from the slot.
        if (current != null) {
            pendingRequest = next
            return
        }
        next.send()
        updateRequest(next)
    }

    /** Sets the running request; null when none runs. */
    fun updateRequest(request: PendingRequest?) {
        current = request
    }

    fun getPendingRequest(): PendingRequest? = pendingRequest

    fun setPendingRequest(request: PendingRequest?) {
        pendingRequest = request
    }

    /** A home request; send() sends it, and a failed one, or one whose answer reports an
     * error, finishes with empty data. */
    class PendingRequest(private val callback: Callback) {

        fun send() {
            val req = NetRequest.Builder()
                .url(RequestEnvService.getInstance().getDriverBaseUrl())
                .path("getHomePageInfo")
                .build()
            NetRequestService.getInstance().sendRequest(req, object : NetRequestCallback<HomePageInfo> {
                override fun onReceiveResponse(url: String?, response: HomePageInfo?) {
                    // Only a non-null answer with errno 0 is passed on. A null answer, or one with
                    // errno 1 for example, becomes an empty HomePageInfo, so the callback always
                    // gets a value.
                    callback.onRequestFinish(response?.takeIf { it.errno == 0 } ?: HomePageInfo())
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    // Network and server errors also finish with empty data, so the caller sees
                    // the same result as an empty home page.
                    callback.onRequestFinish(HomePageInfo())
                }
            })
        }
    }
}
