/*
 * Customizes the header motion of a SmartRefreshLayout. An animation-only auto refresh sets a
 * flag, so the next finishRefresh waits a fixed floor-plus-rebound delay. When an attached
 * RefreshResultView wants to show and to is positive, the spinner is reset and then jumped to the
 * view's height before animating. Tips are shown at once and hidden when that animator starts.
 */
package com.didi.sdk.business.core.orderselector.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator

import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.tools.utils.Schedulers
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class KfSmartRefreshLayout: SmartRefreshLayout {
    /**
     * Set by autoRefreshAnimationOnly and cleared by the next finishRefresh, so only one finish is
     * delayed.
     */
    private var animOnlyFlag = false

    constructor(context: Context?): super(context){
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs){
        init()
    }

    private fun init() {

    }

    interface RefreshResultView {
        fun shouldShow(): Boolean
        fun onShowTips()
        fun onHideTips()
        fun getHeight(): Int
    }

    private var mRefreshResultView: RefreshResultView? = null

    fun setRefreshResultView(refreshResultView: RefreshResultView?) {
        this.mRefreshResultView = refreshResultView
    }

    /**
     * 执行主动下拉后，仅动画刷新一次
     */
    override fun autoRefreshAnimationOnly(): Boolean {
        animOnlyFlag = true
        // Waits 400 ms if not yet attached to the window, otherwise starts at once; 1.15f is the
        // drag rate and true marks animation only.
        return autoRefresh(if (mAttachedToWindow) 0 else 400, mReboundDuration, 1.15f, true)
    }

    override fun finishRefresh(delayed: Int, success: Boolean, noMoreData: Boolean?): RefreshLayout {
        if (!animOnlyFlag) {
            return super.finishRefresh(delayed, success, noMoreData)
        }
        // Cleared before scheduling, so another finishRefresh during the delay takes the normal
        // path.
        animOnlyFlag = false
        // 仅动画刷新时，忽略传入的延迟，改为固定延迟后再结束刷新
        Schedulers.executeOnMainThreadDelay({ super@KfSmartRefreshLayout.finishRefresh(delayed, success, noMoreData) },
                (mFloorDuration + mReboundDuration).toLong())
        return this
    }

    /**
     * 重写标头高度动画
     */
    override fun animSpinner(from: Int, to: Int, interpolator: Interpolator, duration: Int): ValueAnimator? {
        // With no result view, the default animation runs unchanged.
        val resultView = mRefreshResultView ?: return super.animSpinner(from, to, interpolator, duration)
        return if (resultView.shouldShow()) {
            if (to <= 0) {
                super.animSpinner(from, to, interpolator, duration)
            } else {
                // When from equals mSpinner, nothing is animated and null is returned.
                if (mSpinner != from) {
                    // Ends any running rebound at once so it cannot move the spinner after the
                    // jump below.
                    if (reboundAnimator != null) {
                        reboundAnimator!!.setDuration(0)
                        reboundAnimator!!.cancel()
                        reboundAnimator = null
                    }
                    animationRunnable = null
                    // Resets to zero first, so the state checks below see mSpinner equal to 0.
                    mKernel.moveSpinner(0, false)
                    if (mSpinner == 0 && mState !== RefreshState.None && !mState.isOpening && !mState.isDragging) {
                        notifyStateChanged(RefreshState.None)
                    } else if (mState !== mViceState) {
                        setViceState(mState)
                    }
                    val height = resultView.getHeight()
                    // A height of 0 or less falls back to the _40_dp dimension.
                    mKernel.moveSpinner(if (height <= 0) resources.getDimensionPixelSize(R.dimen._40_dp) else height, true)
                    super.animSpinner(0, to, interpolator, duration)?.apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                super.onAnimationStart(animation)
                                mRefreshResultView?.onHideTips()
                            }
                        })
                    }
                    // Shown immediately; the listener above hides them when the animator starts.
                    mRefreshResultView?.onShowTips()
                }
                // Null is returned even when an animator was started.
                null
            }
        } else {
            // When the view declines to show, the second argument is forced to 0.
            super.animSpinner(from, 0, interpolator, duration)
        }
    }

    /**
     * Always returns this layout rather than searching for another cluster.
     */
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }

}
