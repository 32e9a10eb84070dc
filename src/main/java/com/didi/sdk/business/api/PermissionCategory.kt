/*
 * Source-retained annotation whose companion defines four distinct integer permission-category
 * codes, 1 through 4, for annotated parameters, fields or functions.
 */
package com.didi.sdk.business.api

/**
 * 功能 : 权限管理分类
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PermissionCategory {

    /**
     * No code is 0, so 0 matches no category.
     */
    companion object {
        /**
         * 手机摄像头
         */
        const val CAMERA = 1
        /**
         * 位置信息
         */
        const val LOCATION = 2

        /**
         * 手机信息
         */
        const val PHONE_INFO = 3

        /**
         * 内部存储
         */
        const val SDCARD = 4
    }
}
