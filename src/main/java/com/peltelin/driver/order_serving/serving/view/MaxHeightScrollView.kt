/*
 * ScrollView whose height can be capped from XML or code. When the cap is positive, onMeasure
 * replaces the incoming height spec with AT_MOST the cap, so taller content scrolls inside it.
 */
package com.peltelin.driver.order_serving.serving.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.peltelin.driver.R

/**
 * @description 有限制最大高度的ScrollView(若内部子View仍超过此范围，则可滚动查看)
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attributes, defStyleAttr) {

    var maxH = 0

    init {
        val array = context.obtainStyledAttributes(attributes, R.styleable.MaxHeightScrollView)
        // getLayoutDimension also accepts match_parent or wrap_content, which are negative, so the
        // positive check in onMeasure treats them as no cap.
        maxH = array.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxH)
        array.recycle()
    }

    fun setMaxHeight(height: Int) {
        this.maxH = height
    }

    /**
     * Example: with maxH 400 and content 900 tall, the view measures at most 400, and the
     * remaining 500 scrolls.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (maxH > 0) MeasureSpec.makeMeasureSpec(
                maxH,
                MeasureSpec.AT_MOST
            ) else heightMeasureSpec
        )
    }
}
