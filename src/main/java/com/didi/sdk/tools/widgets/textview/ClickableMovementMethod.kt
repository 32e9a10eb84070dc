/*
 * Gives ClickableSpan and ClickableImageSpan regions in a TextView a visible pressed state when
 * touched. On press, the touched span's text range is selected so that it shows highlighted. On
 * release, the span's onClick runs. When both kinds sit at the same offset, text links win over
 * image spans. Touches that hit neither clear any selection.
 */
package com.didi.sdk.tools.widgets.textview

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 允许TextView Span标签点击后有点击态
 */
object ClickableMovementMethod : LinkMovementMethod() {

    /**
     * Returns the singleton for Java-style callers, e.g. textView.movementMethod =
     * ClickableMovementMethod.getInstance().
     */
    fun getInstance() = this

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only press and release are handled here. Moves and cancels go to the false return below,
        // not to the LinkMovementMethod parent.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y

            // Converts view coordinates to layout coordinates by subtracting the padding and
            // adding the scroll. For example, a touch at x=50 with 20 px left padding and scrollX
            // 10 maps to layout x=40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line: Int = layout.getLineForVertical(y.toInt())
            // This is the character offset nearest the touch on that line. Spans are then queried
            // with a zero-width range at this offset.
            val off: Int = layout.getOffsetForHorizontal(line, x)
            val links: Array<ClickableSpan> =
                buffer.getSpans<ClickableSpan>(off, off, ClickableSpan::class.java)
            val images: Array<ClickableImageSpan> =
                buffer.getSpans<ClickableImageSpan>(
                    off,
                    off,
                    ClickableImageSpan::class.java
                )

            // If several spans overlap the offset, only the first one returned is used.
            if (links.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget)
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                }
                return true
            } else if (images.isNotEmpty()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    images[0].onClick(widget)
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(images[0]),
                        buffer.getSpanEnd(images[0])
                    )
                }
                return true
            } else {
                // A press or release outside every span removes a highlight left over from an
                // earlier press.
                Selection.removeSelection(buffer)
            }
        }
        // Reports the event as not consumed for moves, cancels and touches outside spans.
        return false
    }
}
