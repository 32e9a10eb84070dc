/*
 * Source-retained annotation naming the integer display-theme codes for the payment SDK, so
 * annotated values should be KF or HH.
 */
package com.didi.sdk.business.api

/**
 * 支付SDK的显示主题
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PayTheme {

    companion object {
        /**
         * F 风格
         */
        const val KF = 1

        /**
         * 黑金 风格
         */
        const val HH = 2
    }
}
