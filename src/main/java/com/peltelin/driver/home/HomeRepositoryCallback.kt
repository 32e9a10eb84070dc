/*
 * Wraps an optional callback: on finish it clears the current request, forwards the result, then
 * sends any pending request and marks it current.
 */
package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

class HomeRepositoryCallback(private val callback: HomeRepository.Callback?) : HomeRepository.Callback {

    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        HomeRepository.updateRequest(null)
        this.callback?.onRequestFinish(homePageInfo)
        // A request queued while this one was running is started now
        if (HomeRepository.getPendingRequest() != null) {
            val pending: HomeRepository.PendingRequest? = HomeRepository.getPendingRequest()
            // The pending slot is cleared before sending, so a later finish cannot send this
            // request again.
            HomeRepository.setPendingRequest(null)
            pending!!.send()
            HomeRepository.updateRequest(pending)
        }
    }
}
