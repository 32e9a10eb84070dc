/*
 * Shows a home message as a card with a title, body text and an optional action label, and handles
 * taps on it. The holder listens for clicks on both the label and the whole card. refresh stores
 * the message so that onClick can later open the label's URL through the Router or pass the
 * message to onItemClick. build inflates the card layout for this holder.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.Router
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

open class HomeWeakMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    private val titleView = itemView.findViewById<KfTextView>(R.id.motorcade_title)!!
    private val contentView = itemView.findViewById<KfTextView>(R.id.motorcade_content)!!
    /**
     * This apply block runs while the fields are set up, so both click listeners are registered
     * once, when the holder is built.
     */
    private val clickView = itemView.findViewById<KfTextView>(R.id.click_txt)!!.apply {
        setOnClickListener(this@HomeWeakMsgViewHolder)
        itemView.setOnClickListener(this@HomeWeakMsgViewHolder)
    }

    private var currentMsg: HHHomeMsg? = null

    // Skip rebinding when the same message is already shown
    override fun refresh(msg: HHHomeMsg) {
        if (currentMsg == msg) return
        currentMsg = msg
        titleView.text = msg.mTitle
        contentView.text = msg.mText
        // TextUtils.isEmpty treats null as empty, so a missing bottom or missing text hides the
        // label with GONE, and the label then takes no space.
        if (!TextUtils.isEmpty(msg.mBottom?.mText)) {
            clickView.text = msg.mBottom?.mText
            clickView.visibility = View.VISIBLE
        } else {
            clickView.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.click_txt -> {
                // If the message, its bottom or its URL is null, tapping the label does nothing.
                currentMsg?.mBottom?.mUrl?.let {
                    Router.getInstance().open(ContextProviderService.getInstance().appContext, it)
                }
            }
            // A tap on the card asserts that currentMsg is non-null, so refresh must run before
            // the card can be tapped.
            itemView.id -> {
                onItemClick(currentMsg!!)
            }
        }
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, group: ViewGroup?) =
            HomeWeakMsgViewHolder(layoutInflater.inflate(layoutId, group, false))

        @JvmStatic
        protected val layoutId = R.layout.hh_main_layout_home_weak_msg_cardview
    }
}
