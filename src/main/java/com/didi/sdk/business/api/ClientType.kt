/*
 * Source-retained annotation, kept out of compiled output; its companion holds the three allowed
 * integer client-type codes, numbered 0 to 2.
 */
package com.didi.sdk.business.api

/**
 * 功能 : 客户端类型
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ClientType {

    companion object {
        const val CLIENT_TYPE_HXZ = 0
        const val CLIENT_TYPE_HH = 1
        const val CLIENT_TYPE_KQ = 2
    }
}
