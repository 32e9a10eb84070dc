/*
 * Lays out an inflated icon and text in a centred vertical column and lets the caller fill them:
 * setEvaluateContent loads the icon from a URL through ImageLoader and records the state, and the
 * other setters change the text and its colour.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/** One satisfaction option: its icon above its text. */
class EvaluateContentView(context: Context) : LinearLayout(context) {

    /** The option's state, as setEvaluateContent gave it. */
    var state = 0
        /**
         * Only setEvaluateContent changes it; it reads 0 until that is called.
         */
        private set

    private val icon: ImageView
    private val text: KfTextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.hh_main_view_evaluate_content, this, true)
        // The !! fails at construction if the layout lacks these ids.
        icon = findViewById<ImageView>(R.id.evaluate_content_icon)!!
        text = findViewById<KfTextView>(R.id.evaluate_content_text)!!
    }

    fun setEvaluateContent(state: Int, iconUrl: String?) {
        this.state = state
        ImageLoader.display(icon, iconUrl)
    }

    fun setIconText(iconText: String?) {
        text.text = iconText
    }

    /**
     * Takes a colour resource id, not a colour value; ContextCompat.getColor resolves it against
     * this view's context.
     */
    fun setTextColor(@ColorRes color: Int) {
        text.setTextColor(ContextCompat.getColor(context, color))
    }
}
