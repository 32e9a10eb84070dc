/*
 * Binds a home message to a weak-guidance card. build inflates the layout and may apply alternate
 * colours, refresh fills in the title, content and button text, and onClick routes taps.
 * currentMsg is written by refresh and read by onClick, so refresh must run before clicks are
 * handled. A button tap opens the message's bottom URL, and a tap anywhere else on the card goes
 * to onCardClick.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.view.tools.ViewBackgroundHelper
import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.tools.utils.GradientShapeUtils
import com.didi.sdk.tools.widgets.KfTextView

open class HomeWeakMsgViewHolder(itemView: View) :
    AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    companion object {
        @JvmStatic
        protected val LAYOUT_ID: Int = R.layout.hh_home_layout_weak_msg_cardview
        fun build(
            layoutInflater: LayoutInflater,
            root: ViewGroup?
        ): HHHomeListAdapter.AbsViewHolder {
            return HomeWeakMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false)).apply {
                // The styling is applied once, at creation, because it depends on an app-wide flag
                // and not on any message.
                setFunOrderMsgUI()
            }
        }
    }

    private val cardView: LinearLayout = itemView.findViewById(R.id.weak_msg_card_container)
    private val titleView: KfTextView = itemView.findViewById(R.id.weak_msg_title)
    private val contentView: KfTextView = itemView.findViewById(R.id.weak_msg_content)
    /**
     * The same listener is set on both the button and the root itemView, so onClick tells them
     * apart by view id.
     */
    private val btn: KfTextView = itemView.findViewById<KfTextView>(R.id.weak_msg_btn).apply {
        setOnClickListener(this@HomeWeakMsgViewHolder)
        itemView.setOnClickListener(this@HomeWeakMsgViewHolder)
    }


    /**
     * Holds the message last bound by refresh; it is null until the first refresh.
     */
    private var currentMsg: HHHomeMsg? = null

    /**
     * 处理订单相关系统消息的ui
     */
    fun setFunOrderMsgUI() {
        // When the flag is off, the colours and backgrounds from the layout stay unchanged.
        if (!AppInfoService.getInstance().isFunOrderMsgEnabled) return
        val context = ContextProviderService.getInstance().appContext
        val textColor = context.resources.getColor(R.color.color_793F03)
        titleView.setTextColor(textColor)
        contentView.setTextColor(textColor)
        btn.setTextColor(textColor)

        // The card uses a radius of 12 and a 1-width stroke over a top-to-bottom gradient. The
        // button below uses a radius of 6 with a solid white fill.
        val cardContainerBg = GradientShapeUtils.ShapeOption.Builder()
            .radius(12)
            .strokeColor(context.resources.getColor(R.color.color_F7DDB7))
            .strokeWidth(1)
            .startColor(context.resources.getColor(R.color.color_FFF9E5))
            .endColor(context.resources.getColor(R.color.color_FEFCF7))
            .orientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()

        ViewBackgroundHelper.setBackground(
            cardView,
            R.drawable.hh_home_shape_home_msg_card_bg,
            false, cardContainerBg
        )

        val clickViewBg = GradientShapeUtils.ShapeOption.Builder()
            .radius(6)
            .strokeColor(context.resources.getColor(R.color.color_F7DDB7))
            .strokeWidth(1)
            .startColor(context.resources.getColor(R.color.white))
            .endColor(context.resources.getColor(R.color.white))
            .orientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()

        ViewBackgroundHelper.setBackground(btn, R.drawable.hh_home_shape_bg_motorcade_click_view, false, clickViewBg)


    }

    override fun refresh(msgHH: HHHomeMsg) {
        // 消息未变化时不刷新
        if (currentMsg == msgHH) {
            return
        }
        currentMsg = msgHH
        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText
        val btnInfo = msgHH.mBottom
        // The button text is overwritten only when the new text is non-empty; otherwise the button
        // keeps whatever text it already shows.
        if (!TextUtils.isEmpty(btnInfo?.mText)) {
            btn.text = btnInfo?.mText
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id != null && id == R.id.weak_msg_btn) {
            // If the message has no bottom URL, a button tap does nothing.
            val url = currentMsg?.mBottom?.mUrl
            if (url != null) {
                UrlRouter.getInstance()
                    .open(AppTools.context.applicationContext, url)
            }
        } else if (id != null && id == itemView.id) {
            // This requires an earlier refresh, because a null currentMsg throws here.
            onCardClick(currentMsg!!)
        }
    }
}
