/*
 * A base for the home list's message rows: bind hands the item's message to the subclass's
 * refresh, and a tap opens the message box unless a subclass overrides onItemClick.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.msg.msgbox.MsgBoxActivity

/** A message row of the home list: it shows the item's HHHomeMsg. */
abstract class AbsHomeMsgViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // The cast throws when the data is null or not an HHHomeMsg.
        refresh(itemData.data as HHHomeMsg)
    }

    abstract fun refresh(msg: HHHomeMsg)

    /** A tap on the card opens the message box, where the driver's messages are. */
    open fun onItemClick(msg: HHHomeMsg) {
        MsgBoxActivity.start(itemView.context)
    }
}
