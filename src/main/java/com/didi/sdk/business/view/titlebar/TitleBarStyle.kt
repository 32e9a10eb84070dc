package com.didi.sdk.business.view.titlebar

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Marks values that hold one of the title bar style constants below.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TitleBarStyle {
    /**
     * Retention is SOURCE, so this marker is gone after compilation and styles are plain Ints at
     * runtime.
     */
    companion object {
        const val KF = 1

        const val HH = 2
    }
}
