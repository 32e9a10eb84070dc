/*
 * Source-only IntDef annotation that lets lint restrict annotated Int fields, functions and
 * parameters to the dialog style constants.
 */
package com.didi.sdk.business.api.model.dialog

import androidx.annotation.IntDef

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@IntDef(
    DialogStyle.STYLE_ONE, DialogStyle.STYLE_TWO
)
annotation class DialogStyle {

    companion object {
        /**
         * Any new style value must also be added to the IntDef list, or lint rejects it.
         */
        const val STYLE_ONE = 1
        const val STYLE_TWO = 2
    }
}
