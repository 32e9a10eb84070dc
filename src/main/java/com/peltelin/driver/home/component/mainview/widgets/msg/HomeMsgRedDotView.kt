/*
 * Shows a red dot image that becomes visible when a home message not marked deleted is inserted or
 * updated. While attached to a window it listens to one of two message stores, chosen by the
 * message service's isNewVersion flag, and the same flag picks the store it unregisters from on
 * detach. Deleting a message never hides the dot, and this view never hides it by itself.
 */
package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgDb
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.db.HomeMsgDb
import com.peltelin.driver.R

/**
 * 首页消息红点
 */
class HomeMsgRedDotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), HHHomeMsgDb.DataChangedListener,
    HomeMsgDb.DataChangedListener {
    /**
     * FIT_CENTER scales the red dot drawable into the view's bounds while keeping its aspect
     * ratio.
     */
    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageResource(R.drawable.hh_main_red_dot)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (MsgBusinessService.getInstance().isNewVersion) {
            HomeMsgDb.getInstance().addDataChangedListener(this)
        } else {
            HHHomeMsgDb.getInstance().addDataChangedListener(this)
        }
    }

    /**
     * Removing the listener pairs with the registration in onAttachedToWindow, so store callbacks
     * stop once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        if (MsgBusinessService.getInstance().isNewVersion) {
            ApiLogger.getInstance().info("消息中心新版本-HomeMsgRedDotView-onDetachedFromWindow")
            HomeMsgDb.getInstance().removeDataChangedListener(this)
        } else {
            ApiLogger.getInstance().info("消息中心老版本-HomeMsgRedDotView-onDetachedFromWindow")
            HHHomeMsgDb.getInstance().removeDataChangedListener(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * For the old-version store, a message that is not deleted shows the dot, and a deleted one
     * leaves visibility unchanged.
     */
    override fun onInsertMsg(msg: HHHomeMsg) {
        if (!msg.isDeleted) {
            visibility = View.VISIBLE
        }
    }

    override fun onDeleteMsg(msg: HHHomeMsg) {
        // 删除消息时不改变显示状态
    }

    override fun onUpdateMsg(msg: HHHomeMsg) {
        // 更新消息时：消息未删除，设置显示
        if (!msg.isDeleted) {
            visibility = View.VISIBLE
        }
    }

    override fun onInsertMsg(msg: HomeMsg) {
        if (!msg.isDeleted) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Like the old-version delete callback, this leaves the dot's visibility unchanged.
     */
    override fun onDeleteMsg(msg: HomeMsg) {

    }

    override fun onUpdateMsg(msg: HomeMsg) {
        if (!msg.isDeleted) {
            visibility = View.VISIBLE
        }
    }
}
