/*
 * Annotation marking parameters, functions and fields that take the bubble priority integers
 * defined in its companion.
 */
package com.didi.sdk.foundation.map.widgets

/**
 * 弹窗级别定义.
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
annotation class BubblePriority {
    /**
     * The annotation is kept only in source, so nothing checks it at runtime.
     */
    companion object {

        /**
         * 等待乘客上车
         */
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 2

        /**
         * 暂停服务
         */
        const val BUBBLE_PRIORITY_NO_STOP = 3

    }
}
