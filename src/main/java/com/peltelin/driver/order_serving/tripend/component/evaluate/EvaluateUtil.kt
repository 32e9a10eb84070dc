package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.OrderServing

class EvaluateUtil {
    companion object {

        /**
         * @param option_state  评价状态，仅为 1 时展示司机端欧米伽
         */
        @JvmStatic
        fun handleDriverOmega(option_state: Int) {
            val isShow: Boolean
            when (option_state) {
                1 -> {
                    isShow = true
                }
                else -> {
                    isShow = false
                }
            }
            // Only option_state 1 sends state 1; every other value, including 0 and negatives,
            // sends 0.
            OrderServing.driverOmega.setOmegaState(if (isShow) 1 else 0)
        }
    }
}
