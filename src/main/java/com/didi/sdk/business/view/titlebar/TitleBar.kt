/*
 * Builds a white title bar in code, at least 48dp tall. A FrameLayout layers a back label pinned
 * to the start and a black 18sp title centered on the whole bar. The back label stays hidden until
 * setTitleHasBack is called, and nothing shown here hides it again.
 */
package com.didi.sdk.business.view.titlebar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.widgets.KfTextView

/** A screen's title bar: a back button at the start and the title in the middle. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val backView = KfTextView(context).apply {
        text = "Back"
        gravity = Gravity.CENTER
        setPadding(DimenUtils.dp2px(16), 0, DimenUtils.dp2px(16), 0)
        visibility = View.GONE
    }

    val titleView = KfTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTextColor(Color.BLACK)
    }

    init {
        setBackgroundColor(Color.WHITE)
        minimumHeight = DimenUtils.dp2px(48)
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        // The title is centered on the full bar width, whatever the width of the back label.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitleHasBack(title: String?, backListener: View.OnClickListener?) {
        titleView.text = title
        backView.visibility = View.VISIBLE
        // A null listener still makes the label visible; taps on it then do nothing.
        backView.setOnClickListener(backListener)
    }
}
