/*
 * Configures a KfLoadingDialog on the activity without showing it; the caller shows and dismisses
 * it.
 */
package com.didi.sdk.tools.widgets.dialog

import android.app.Activity
import com.didi.sdk.tools.widgets.KfLoadingDialog

object LoadingDialog {

    @JvmStatic
    fun create(activity: Activity, text: String?, cancelable: Boolean): KfLoadingDialog =
        KfLoadingDialog(activity).apply {
            setMessage(text)
            setCancelable(cancelable)
        }
}
