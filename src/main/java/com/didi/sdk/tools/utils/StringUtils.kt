/*
 * True for null or zero length; blank text such as " " is not empty.
 */
package com.didi.sdk.tools.utils

import android.text.TextUtils

object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
}
