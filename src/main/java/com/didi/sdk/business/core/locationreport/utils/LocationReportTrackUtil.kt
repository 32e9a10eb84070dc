/*
 * Counts consecutive location-report failures and sends one tracking event each time the count
 * reaches a limit read from a remote toggle. The companion object holds the shared counter and
 * limit, and is also the toggle listener, so a changed toggle recomputes the limit. Callers pass
 * an error type constant for each failure and call the reset method to restart the streak. A limit
 * of zero or less turns counting off.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.OmegaTrackerProvider
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle

class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.ToggleListener {

        private const val TAG : String = "HhLocationReportTrackUtil -> "

        /**
         * 埋点 - 坐标上报错误类型：坐标流为null
         */
        const val ERR_TYPE_LOC_EMPTY = 1

        /**
         * 埋点 - 坐标上报错误类型：坐标上报异常
         */
        const val ERR_TYPE_REPORT_EXCEPTION = 2

        /**
         * 埋点 - 坐标上报错误类型：坐标上报失败，原因：push连接正常
         */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3

        /**
         * 埋点 - 坐标上报错误类型：坐标上报失败，原因：push连接断开
         */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

        init {
            // Passes this companion as the listener, so later toggle updates arrive in
            // onToggleChanged.
            val locReportErrCountSwitch : IToggle = ToggleServiceLocator.getInstance().getToggle(
                "kfdriver_mixing_err_report",
                false,
                this
            )
            refreshLocReportErrCountLimit(locReportErrCountSwitch)
        }

        /**
         * 每连续出错多少次上报一次埋点，<= 0 时不上报
         */
        private var locUploadErrCountLimit : Int = 0

        /**
         * 坐标上报连续失败计数
         */
        private var locUploadErrCount : Int = 0

        /**
         * 清零计数
         */
        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /**
         * 坐标上报失败时，回传埋点给后端
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // When monitoring is off, the method returns before counting, so the streak stays
            // unchanged.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            // With a limit of 3, the first two calls only count. The third logs, sends one event
            // carrying that call's error type, and resets the count to 0.
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                // 连续出现错误达到阈值，上报埋点
                ApiLogger.getInstance().info("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                OmegaTrackerProvider.getInstance().trackEvent(
                    "tech_loc_report_fail",
                    mapOf<String, Any>("err_type" to errType)
                )
                locUploadErrCount = 0
            }
        }

        override fun onToggleChanged(toggle: IToggle) {
            // The current streak is kept on update, so with a count of 5 and a new limit of 3, the
            // next failure fires.
            refreshLocReportErrCountLimit(toggle)
        }

         private fun refreshLocReportErrCountLimit(toggle: IToggle) {
           locUploadErrCountLimit = if (toggle.allow())
               // A missing experiment yields 0, which disables counting just as a disallowed
               // toggle does.
               toggle.experiment?.getParam("loc_report_err_count_down", 0) ?: 0
            else
                0
            if (locUploadErrCountLimit > 0) {
                ApiLogger.getInstance().info("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                ApiLogger.getInstance().info("${TAG}坐标流上传异常监控已禁用")
            }

        }

        /**
         * This has no value constraint, so any Int reaches the event.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType
    }


}
