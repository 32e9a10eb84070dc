/*
 * Contract for building a KfLoadingDialog for a context, with dimming on or off.
 */
package com.didi.sdk.tools.widgets

import android.content.Context

/**
 * 创建加载框
 */
interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
