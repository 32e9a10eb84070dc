/*
 * Source-retained annotation marking permission-management values that must hold one of the two
 * client codes below.
 */
package com.didi.sdk.business.api

/**
 * 权限管理的注解声明
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PermissionClientType {
    companion object {
        /**
         * KF and HH here hold the same numbers as in PayTheme.
         */
        const val KF = 1
        const val HH = 2
    }
}
