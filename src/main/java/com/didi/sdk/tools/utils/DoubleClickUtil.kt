/*
 * Flags clicks that come too soon after the last accepted click, using one time stamp that every
 * caller shares.
 */
package com.didi.sdk.tools.utils

class DoubleClickUtil {

    companion object {
        private const val DEFAULT_INTERVAL_MS = 1000
        private var sLastClickTime: Long = 0

        /**
         * 判断是否为快速点击，默认的时间间隔为1000毫秒
         *
         * @return 是否为快速点击
         */
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(DEFAULT_INTERVAL_MS)
        }

        /**
         * 判断是否为快速点击
         *
         * @param timeLength 与上次点击的时间间隔，小于timeLength认为是快速点击
         * @return 是否为快速点击
         */
        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val currentTime = System.currentTimeMillis()
            val timeD = currentTime - sLastClickTime
            // Only a gap of 1 to timeLength−1 ms counts as fast, and a fast click keeps the old
            // time stamp. Example: last 1000, now 1500, limit 1000 gives true. A zero or negative
            // gap is accepted.
            if (timeD in 1L until timeLength) {
                return true
            }
            sLastClickTime = currentTime
            return false
        }
    }
}
