/*
 * Both views, and any ImageView, load through ImageView.load, which calls ImageLoader.display with
 * the default NORMAL shape.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An ImageView that shows the image at a URL. */
open class NetImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun loadUrl(url: String?) = load(url)
}

/** A NetImageView that keeps the image's aspect ratio. */
class AutoFitNetImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NetImageView(context, attrs, defStyleAttr) {
    init {
        // Lets the view resize to the drawable's aspect ratio when one side wraps its content.
        adjustViewBounds = true
    }
}

/**
 * Gives any ImageView the same loading without subclassing.
 */
fun ImageView.load(url: String?) = ImageLoader.display(this, url)
