/*
 * Rebuilds one child per tag through the adapter whenever the tags or adapter change. Measure and
 * layout run the same flow routine, so both break rows at the same points for a given width; only
 * onMeasure measures the children.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its tags out in rows, starting a new row when a tag no longer fits; the adapter makes their views. */
open class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    interface ITagFlowAdapter {
        fun onCreateView(parent: ViewGroup): View
        fun onBind(itemView: View, tag: ITag)
    }

    private var adapter: ITagFlowAdapter? = null
    private var tags: List<ITag> = emptyList()

    fun setAdapter(adapter: ITagFlowAdapter) {
        this.adapter = adapter
        // Re-runs setTags with the stored list, so tags set before any adapter appear once one
        // arrives.
        setTags(tags)
    }

    fun setTags(tags: List<ITag>) {
        this.tags = tags
        removeAllViews()
        // Without an adapter the tags are only stored; the old views are removed either way.
        val adapter = adapter ?: return
        for (tag in tags) {
            val view = adapter.onCreateView(this)
            adapter.onBind(view, tag)
            addView(view, generateDefaultLayoutParams())
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An unspecified width gives no limit, so every tag stays on one row.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var width = 0
        val height = flow(maxWidth, { measureChild(it, widthMeasureSpec, heightMeasureSpec) }) { child, x, _ ->
            width = maxOf(width, x + child.measuredWidth)
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l - paddingLeft - paddingRight, {}) { child, x, y ->
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
        }
    }

    /** Places each shown child after the one before, or at the start of a new row; returns the rows' height. */
    private inline fun flow(maxWidth: Int, measure: (View) -> Unit, place: (View, Int, Int) -> Unit): Int {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measure(child)
            // x > 0 means a row's first tag never wraps, so one wider than the row sits alone on
            // it. Example: max width 300, widths 120, 150, 100, heights 40, 50, 40: the third
            // needs 270 + 100 = 370 > 300, so it starts a row at y 50, and the height is 50 + 40 =
            // 90.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            place(child, x, y)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        return y + rowHeight
    }
}
