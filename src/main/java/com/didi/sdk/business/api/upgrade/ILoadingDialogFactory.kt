package com.didi.sdk.business.api.upgrade

import android.app.Dialog

/**
 * Supplies the loading dialog; may return null.
 */
interface ILoadingDialogFactory {

    /**
     * Null is a valid result, so callers must check it before showing the dialog.
     */
    fun create(): Dialog?
}
