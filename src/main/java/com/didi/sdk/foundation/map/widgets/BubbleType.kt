/*
 * Annotation marking parameters, functions and fields that take the bubble type integers defined
 * in its companion.
 */
package com.didi.sdk.foundation.map.widgets

/**
 * 气泡具体左右type定义
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@MustBeDocumented
annotation class BubbleType {
    /**
     * Type numbers differ from the matching priority numbers, such as 1 versus 2 for waiting
     * passenger.
     */
    companion object {

        /**
         * 等待乘客上车
         */
        const val BUBBLE_TYPE_WAIT_PASSENGER = 1

        /**
         * 暂停服务
         */
        const val BUBBLE_TYPE_NO_STOP = 2
    }
}
