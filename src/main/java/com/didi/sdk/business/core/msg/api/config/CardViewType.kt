/*
 * Integer view-type keys for message cards, with runtime retention on the annotation.
 */
package com.didi.sdk.business.core.msg.api.config

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
    /**
     * Values 0 to 3 each appear once, so every type stays distinct.
     */
    companion object {
        const val HOLDER_TYPE_TEXT = 0x3
        const val HOLDER_TYPE_PIC = 0x1
        const val HOLDER_TYPE_BROADCAST = 0x0
        const val HOLDER_TYPE_SERVICE_NOTICE = 0x2
    }
}
