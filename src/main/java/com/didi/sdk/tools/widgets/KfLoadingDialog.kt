/*
 * Stacks a ProgressBar above a KfTextView in a centred vertical layout and shows the text only
 * once a non-empty message is set.
 */
package com.didi.sdk.tools.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

/** A spinner with an optional message. The default theme dims the window behind it. */
class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {

    /**
     * Declared before init so it exists when init adds it to the layout.
     */
    private val messageView = KfTextView(context).apply { visibility = View.GONE }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(messageView)
        })
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
        // Null or empty hides it again, leaving the spinner alone.
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
