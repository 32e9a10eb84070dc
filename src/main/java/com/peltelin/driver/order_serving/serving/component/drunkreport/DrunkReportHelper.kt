/*
 * Sends a drunk-driving report for an order, and fetches report info while waiting for a
 * passenger, both through DrunkReportApi. Each network outcome becomes a success or failure call
 * on a caller-supplied callback. A reply counts as success only when it is non-null, has errno 0
 * and carries data. A null result, a nonzero errno, missing data or a transport error goes to the
 * failure method. TripInfoPageReportCallback adds a success broadcast on top of the plain report
 * callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The private constructor leaves the companion's static methods as the only way to use this class.
 */
class DrunkReportHelper private constructor() {

    companion object {

        /**
         * 发送酒驾举报的loading倒计时时间
         */
        internal const val REPORT_LOADING_TIMEOUT = 6000L

        /**
         * 酒驾举报成功后，发送广播
         */
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 举报结果页面停留时间(秒)
         */
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // The cast is needed because without it this call resolves back to the more specific
            // overload, which is itself, and recurses until the stack overflows.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String?,
            callback: ReportCallback
        ) {
            // A null or empty id or answer type fails synchronously, before any network request,
            // so the non-null assertions below cannot throw.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(answerType)) {
                ApiLogger.getInstance().log("", "report cancel")
                callback.onReportFailed()
                return
            }
            DrunkReportApi.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(url: String?, result: DrunkReportResult?) {

                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onReportSucceed(result.data)
                    } else {
                        callback.onReportFailed()
                    }
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    callback.onReportFailed()
                }
            })
        }

        /**
         * Unlike report, this method does not check orderId for emptiness, so the API receives it
         * as given.
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(url: String?, result: DrunkReportInfo?) {
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onGetReportInfo(result.data)
                    } else {
                        callback.onGetReportInfoFailed()
                    }
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }
    }

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)
        fun onGetReportInfoFailed()
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * Subclasses still implement onReportFailed, and an override of onReportSucceed must call
     * super to keep the success broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }
}
