/*
 * Shows the header row of the home reward list: a title and an optional "all" link with an arrow.
 * bind checks the row type and passes the header data to refresh. refresh keeps the last header in
 * a field and skips views it has already filled. onClick reads that same field to open the link
 * with an extra "fr" parameter and log the tap. build inflates the row layout and wraps it in a
 * new holder.
 */
package com.peltelin.driver.home.component.mainview.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.Router
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.util.TrackingUtil

class HomeRewardListHeaderViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView),
        View.OnClickListener {

    private val mTitleTv = itemView.findViewById<KfTextView>(R.id.tv_title)!!
    /**
     * The holder itself is the click listener, and only this text view is registered.
     */
    private val mAllTv = itemView.findViewById<KfTextView>(R.id.tv_all)!!.apply {
        this.setOnClickListener(this@HomeRewardListHeaderViewHolder)
    }
    /**
     * Stays null until the first valid bind, so taps before then do nothing.
     */
    private var head: HomeRewardInfo.Data.Head? = null

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // Only TYPE_REWARD_LIST_HEADER rows are headers. A mismatch throws in debug builds; in
        // release it is logged and the row keeps its old contents.
        if (itemData.type != ItemViewType.TYPE_REWARD_LIST_HEADER) {
            val errMsg = "The type(" + itemData.type + ") mismatch, expect type is " + ItemViewType.TYPE_REWARD_LIST_HEADER
            if (AppInfoService.getInstance()
                            .isDebug
            ) {
                throw IllegalStateException(errMsg)
            } else {
                ApiLogger.getInstance().logError(errMsg)
            }
            return
        }
        // Throws ClassCastException if such an item carries other data.
        refresh(itemData.data as HomeRewardInfo.Data.Head)
    }

    private fun refresh(data: HomeRewardInfo.Data.Head) {
        // Compares with equals, so a header equal to the one already shown leaves the views as
        // they are.
        if (data == head){
            return
        }
        head = data
        mTitleTv.text = data.title
        // A null jumpText clears the text instead of leaving the previous value.
        mAllTv.text = data.jumpText ?: ""
        // The "more" arrow is shown only when there is a link to open
        if (data.jumpUrl?.takeIf { !StringUtils.isEmpty(it) } != null) {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.hh_main_ic_home_reward_more,
                0
            )
        } else {
            mAllTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    override fun onClick(v: View) {
        head?.jumpUrl?.let {
            val urlBuilder = UrlBuilder(it)
            // Adds fr=1 to the link before opening it, and the tap is logged only when a link
            // exists.
            urlBuilder.append("fr", "1")
            Router.getInstance()
                    .open(itemView.context, urlBuilder.url)
            TrackingUtil.trackRewardListMoreClick()
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_main_layout_home_reward_list_header

        fun build(
                layoutInflater: LayoutInflater,
                root: ViewGroup?
        ): HomeRewardListHeaderViewHolder {
            // Passing root without attaching lets it supply the layout params, while the list adds
            // the view itself.
            val view: View = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeRewardListHeaderViewHolder(view)
        }
    }
}
