/*
 * Handles the result of a trip detail request. On success it speaks the returned play text when
 * that text is non-empty, then calls OrderServingUtil.reset(null). Otherwise it shows the
 * response's errmsg as a toast. A null result is ignored without any message.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.VoiceManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.serving.util.OrderServingUtil

/**
 * 获取订单最终详情的回调
 */
class OrderFinalDetailCallback : NetRequestCallback<NTripDetailResponse> {
    override fun onReceiveResponse(url: String?, result: NTripDetailResponse?) {
        handleResponse(url, result)
    }

    override fun onReceiveError(url: String?, response: BaseNetResponse) {
        ToastService.getInstance().showToast(response.errmsg)
    }

    fun handleResponse(s: String?, response: NTripDetailResponse?) {
        if (response == null) {
            return
        }
        // Errno 0 with null data still counts as failure and shows the toast.
        if (response.data != null && response.errno == 0) {
            if (!StringUtils.isEmpty(response.data.playTxt)) {
                VoiceManager.getInstance().play(response.data.playTxt)
            }
            OrderServingUtil.reset(null)
        } else {
            ToastService.getInstance().showToast(response.errmsg)
        }
    }
}
