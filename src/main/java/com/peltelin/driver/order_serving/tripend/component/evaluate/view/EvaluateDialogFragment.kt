/*
 * A DialogFragment shown at the bottom of the screen at full width, with the text of the
 * ContentEvaluate passed in its arguments under data_evaluate. Its style is set in onCreate, its
 * layout is inflated in onCreateView, the text and close button are wired in onViewCreated, and
 * the window is placed in onStart.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate

/**
 * The detailed evaluation of an order, from the bottom: the option picked in the un-evaluate
 * dialog (argument data_evaluate); the close button dismisses it.
 */
class EvaluateDialogFragment : DialogFragment() {

    private var mSubCommitListener: SubCommitListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.KFBottomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_main_fragment_dialog_evaluate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if no arguments were set, and the cast throws if data_evaluate
        // is missing or of another type.
        val option = requireArguments().getSerializable("data_evaluate") as ContentEvaluate
        view.findViewById<KfTextView>(R.id.mTvEvaluateOption)!!.text = option.iconText
        view.findViewById<View>(R.id.mCancelBtnEvaluate)!!.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog does; the ?. calls skip the setup when there is
        // none.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setSubCommitListener(listener: SubCommitListener?) {
        mSubCommitListener = listener
    }
}
