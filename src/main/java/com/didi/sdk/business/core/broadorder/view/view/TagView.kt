/*
 * A single tag chip: an icon and a text inside a container. update sets the tag's text, text
 * color, optional icon and gradient background. Each branch of update resets the icon visibility
 * and text padding that the other branch sets, so a view updated more than once keeps nothing from
 * the earlier tag.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.broadorder.R
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.ITag

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mLlContainer: LinearLayout
    private lateinit var mIvIcon: NetImageView
    private lateinit var mTvTip: KfTextView

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with this as the root attaches the layout directly, so view is this
        // FrameLayout itself.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.hh_broadorder_layout_main_module_tag_info_view, this)
        // The !! makes a missing id fail when the view is built, not on the first update.
        mLlContainer = view.findViewById<LinearLayout>(R.id.ll_container)!!
        mIvIcon = view.findViewById<NetImageView>(R.id.iv_icon)!!
        mTvTip = view.findViewById<KfTextView>(R.id.tv_tip)!!
    }

    fun update(tag: ITag) {
        mTvTip.text = tag.optText()
        mTvTip.setTextColor(
            DimenUtils.parseColor(
                tag.optTextColor(),
                R.color.color_white
            )
        )
        // With an icon, the text padding drops to zero. Without one, the icon is hidden and the
        // text gets 8dp of left padding.
        if (!StringUtils.isEmpty(tag.optIconUrl())) {
            mTvTip.setPadding(0, 0, 0, 0)
            mIvIcon.visibility = View.VISIBLE
            mIvIcon.loadUrl(tag.optIconUrl())
        } else {
            mIvIcon.visibility = View.GONE
            mTvTip.setPadding(DimenUtils.dpToInt(TEXT_LEFT_PADDING), 0, 0, 0)
        }
        var colors = tag.optBackgroundColors()
        // A tag with no background colors gets a one-color list made from the app's primary color
        // string.
        if (colors == null) {
            colors = arrayOf(AppInfoService.getInstance().primaryColorStr)
        }
        // DP_RADIUS is passed for all four radius arguments, and the colors run left to right.
        mLlContainer.background = DimenUtils.buildGradient(GradientDrawable(),
                colors.toList(),
                GradientDrawable.Orientation.LEFT_RIGHT,
                DimenUtils.dpToFloat(DP_RADIUS),
                DimenUtils.dpToFloat(DP_RADIUS),
                DimenUtils.dpToFloat(DP_RADIUS),
                DimenUtils.dpToFloat(DP_RADIUS))
    }

    /**
     * Like CustomTagFlowLayout, this reports itself as the navigation cluster for any direction.
     */
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }

    companion object {
        /** 圆角 20dp  */
        private const val DP_RADIUS = 20f

        /** 无icon时，文字左边距 8dp  */
        private const val TEXT_LEFT_PADDING = 8f
    }
}
