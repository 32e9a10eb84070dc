/*
 * Adapts the platform file chooser parameters to IFileChooserParams by forwarding each query to
 * the wrapped object, or returning a fixed fallback when it is null.
 */
package com.didi.onehybrid.android

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import com.didi.onehybrid.api.wrapper.IFileChooserParams

/**
 * FileChooserParamsImpl
 * 包装器实现
 */
class FileChooserParamsImpl(val origin: WebChromeClient.FileChooserParams?) : IFileChooserParams {

    /**
     * This delegates to the platform's static parser, so it works even when origin is null.
     */
    override fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>? {
        return WebChromeClient.FileChooserParams.parseResult(resultCode, data)
    }

    override fun getMode(): Int {
        // Returns -1 when no origin is wrapped.
        return origin?.mode ?: -1
    }

    override fun getAcceptTypes(): Array<String?>? {
        return origin?.acceptTypes
    }

    override fun isCaptureEnabled(): Boolean {
        return origin?.isCaptureEnabled ?: false
    }

    override fun getTitle(): CharSequence? {
        return origin?.title
    }

    override fun getFilenameHint(): String? {
        return origin?.filenameHint
    }

    override fun createIntent(): Intent? {
        return origin?.createIntent()
    }


    /**
     * Returns the wrapped platform object unchanged, which may be null.
     */
    override fun getOriginEntity(): Any? {
        return origin
    }

}
