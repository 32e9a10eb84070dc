/*
 * Subclasses supply only the click reaction; drawing stays with ImageSpan.
 */
package com.didi.sdk.tools.widgets.textview

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

/** An image in text that can be clicked, through ClickableMovementMethod. */
abstract class ClickableImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    abstract fun onClick(widget: View)
}
