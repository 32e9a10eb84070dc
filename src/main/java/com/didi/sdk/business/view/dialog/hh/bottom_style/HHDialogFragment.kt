/*
 * Shows a bottom-style dialog built from a DialogInfo. onCreateView inflates the fixed layout, and
 * onViewCreated then fills the title, icon and message and adds one equal-width button per entry.
 * The title and icon lookups are open, so a subclass can return other views from its own layout.
 * The safe calls skip any view that is not found.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/** A dialog with a main icon, a title, a message if any and a row of buttons, each of which closes it. */
open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_dialog_bottom_style, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getTitleView()?.text = dialogInfo.title
        getMainIconView()?.setImageResource(dialogInfo.iconRes)
        view.findViewById<KfTextView>(R.id.dialog_message)!!.apply {
            text = dialogInfo.message
            // A null message hides the view so it takes no space; an empty string still leaves it
            // visible.
            visibility = if (dialogInfo.message == null) View.GONE else View.VISIBLE
        }
        val buttons = view.findViewById<LinearLayout>(R.id.dialog_buttons)!!
        for (info in dialogInfo.buttons) {
            // Width 0 with weight 1 splits the row evenly, so three buttons each get a third of
            // it.
            buttons.addView(KfTextView(view.context).apply {
                text = info.text
                setOnClickListener {
                    // The dialog is dismissed before the button's action runs. A button with a
                    // null onClick only closes the dialog.
                    dismiss()
                    info.onClick?.run()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    open fun getTitleView(): KfTextView? = view?.findViewById(R.id.dialog_title)

    open fun getMainIconView(): ImageView? = view?.findViewById(R.id.dialog_main_icon)
}
