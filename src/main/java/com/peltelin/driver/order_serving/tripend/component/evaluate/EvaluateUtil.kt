package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.OrderServing

class EvaluateUtil {
    companion object {

        /**
         * @param optionState  评价状态，仅为 1 时展示司机端欧米伽
         */
        @JvmStatic
        fun handleDriverOmega(optionState: Int) {
            val isShow: Boolean
            when (optionState) {
                1 -> {
                    isShow = true
                }
                else -> {
                    isShow = false
                }
            }
            // Only optionState 1 sends state 1; every other value, including 0 and negatives,
            // sends 0.
            OrderServing.driverOmega.setOmegaState(if (isShow) 1 else 0)
        }
    }
}
