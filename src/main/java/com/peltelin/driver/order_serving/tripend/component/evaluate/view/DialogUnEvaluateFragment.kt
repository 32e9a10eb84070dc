/*
 * Shows a bottom-anchored, full-width dialog listing feedback options for one order, built from
 * the fragment's arguments "order_id" and "data_feedbackSatisfaction". onCreateView loads those
 * arguments before onViewCreated reads them to add one option view per matching entry. Tapping an
 * option opens an EvaluateDialogFragment carrying the same order id, the chosen option and the
 * listener given to setSubCommitListener. It then passes the option's state to EvaluateUtil and
 * closes this dialog.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.view.DialogHelper
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction

class DialogUnEvaluateFragment : DialogFragment(), View.OnClickListener {

    lateinit var mRootView: View

    var mOid: String? = null
    /**
     * Set in initGlobalData; if the argument is absent or of another type, the cast there throws,
     * so callers must always supply it.
     */
    lateinit var mFeedbackSatisfaction: FeedbackSatisfaction

    /**
     * Only forwarded to the follow-up dialog; stays null if setSubCommitListener is never called.
     */
    private var mSubCommitListener: SubCommitListener? = null

    private fun initGlobalData() {
        mOid = arguments?.getString("order_id")
        mFeedbackSatisfaction = arguments?.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog has no title and cannot be closed by touching outside it; its window is
        // placed at the bottom at full width with a transparent background.
        val bottomSheetDialog = Dialog(requireActivity(), R.style.KFBottomDialogTheme)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bottomSheetDialog.setContentView(R.layout.hh_main_fragment_dialog_evaluate)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        val window: Window? = bottomSheetDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.windowAnimations = R.style.KFBottomDialogAnimStyle
            window.attributes = layoutParams
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are read here so mFeedbackSatisfaction is set before onViewCreated, which runs
        // after this, uses it.
        mRootView = LayoutInflater.from(context).inflate(R.layout.hh_main_fragment_dialog_unevaluate, null, false)
        initGlobalData()
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val questionView = requireView().findViewById<KfTextView>(R.id.mTvUnevaluateQuestion)
        questionView!!.text = mFeedbackSatisfaction.titleEvaluate
        requireView().findViewById<AppCompatImageView>(R.id.mCancelBtnUnevaluate)!!.setOnClickListener(this)
        for (contentEvaluate : ContentEvaluate? in mFeedbackSatisfaction.contentEvaluateCollection) {
            if (contentEvaluate != null) {
                // Only entries whose isChosen equals isReplied get a view; with isReplied 0, an
                // entry with isChosen 1 is skipped.
                if (contentEvaluate.isChosen == mFeedbackSatisfaction.isReplied) {
                    val evaluateContentView = EvaluateContentView(view.context)
                    // Width 0 with weight 1 makes every added option take an equal share of the
                    // row.
                    evaluateContentView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    evaluateContentView.setEvaluateContent(contentEvaluate.stateEvaluate, contentEvaluate.iconUnchoseUrl)
                    evaluateContentView.setIconText(contentEvaluate.iconText)
                    evaluateContentView.setTextColor(R.color.color_333333)
                    evaluateContentView.setOnClickListener {
                        // Taps that isFastDoubleClick flags are ignored, so one quick double tap
                        // does not open two follow-up dialogs.
                        if (!DoubleClickUtil.isFastDoubleClick()) {
                            showEvaluateDialog(mFeedbackSatisfaction.isReplied, contentEvaluate)
                            // Only a stateEvaluate of 1 sets the omega state to 1; any other value
                            // sets 0.
                            EvaluateUtil.handleDriverOmega(contentEvaluate.stateEvaluate)
                            dismiss()
                        }
                    }
                    requireView().findViewById<LinearLayout>(R.id.mConEvaluateContent)!!.addView(evaluateContentView)
                }
            }
        }
    }

    /**
     * Passes isReplied, the tapped option and mOid, which may be null, as arguments to the
     * follow-up dialog.
     */
    private fun showEvaluateDialog(isReplied: Int, contentEvaluate: ContentEvaluate) {
        val args = Bundle()
        args.putInt("is_evaluated", isReplied)
        args.putSerializable("data_evaluate", contentEvaluate)
        args.putString("order_id", mOid)
        val mEvaluateDialogFragment: EvaluateDialogFragment = EvaluateDialogFragment()
        mEvaluateDialogFragment.setSubCommitListener(mSubCommitListener)
        mEvaluateDialogFragment.arguments = args
        DialogHelper.getInstance().show(activity?.supportFragmentManager, mEvaluateDialogFragment, 0)
    }

    /**
     * Only the cancel icon registers this fragment as its listener, so only that view closes the
     * dialog here.
     */
    override fun onClick(v: View?) {

        if (v == view?.findViewById<AppCompatImageView>(R.id.mCancelBtnUnevaluate)) {
            dialog?.dismiss()
        }
    }

    /**
     * Call before an option is tapped, since the listener is read only when the follow-up dialog
     * is created.
     */
    fun setSubCommitListener(listener: SubCommitListener) {
        this.mSubCommitListener = listener
    }
}
