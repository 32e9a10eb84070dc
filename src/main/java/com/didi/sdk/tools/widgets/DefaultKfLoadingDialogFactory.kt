/*
 * Builds a KfLoadingDialog that keeps the default dimmed backdrop when dimEnable is true, and
 * otherwise applies the KfDialogWithoutDim style.
 */
package com.didi.sdk.tools.widgets

import android.content.Context

class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {

    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) {
            KfLoadingDialog(context)
        } else {
            KfLoadingDialog(context, R.style.KfDialogWithoutDim)
        }
    }
}
