/*
 * Holds the home rows as ItemData and maps each row's type to a view holder. The four known types
 * get their own holder, while TYPE_EMPTY and any unknown type get the empty holder. Full binds
 * pass the whole row and its position to bind. Payload binds pass each payload map to bindPartial,
 * which does nothing unless a holder overrides it.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.didi.sdk.business.core.home.component.HomePlatformRulesViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.header.HomeHeaderViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.reward.HomeRewardListHeaderViewHolder

/** The rows of the home page; each item's type picks the view holder that shows it. */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.AbsViewHolder>() {

    private val items = ArrayList<ItemData>()

    /**
     * Copies the list into the adapter's own list, so later changes to the caller's list do not
     * reach it, then redraws every row.
     */
    fun setItems(list: List<ItemData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemViewType.TYPE_HEADER -> HomeHeaderViewHolder.build(inflater, parent)
            ItemViewType.TYPE_MESSAGE_CARD_WEAK -> HomeWeakMsgViewHolder.build(inflater, parent)
            ItemViewType.TYPE_PLATFORM_RULES -> HomePlatformRulesViewHolder.build(inflater, parent)
            ItemViewType.TYPE_REWARD_LIST_HEADER -> HomeRewardListHeaderViewHolder.build(inflater, parent)
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /** A change notified with a payload map updates only the keys it holds. */
    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which is what RecyclerView sends for a change
        // with no payload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        @Suppress("UNCHECKED_CAST")
        payloads.forEach { holder.bindPartial(it as Map<String, Any?>) }
    }

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: ItemData, position: Int)

        open fun bindPartial(payloads: Map<String, Any?>) {
        }
    }

    /** One row: its type, one of HomeItemViewType.ItemViewType or TYPE_EMPTY, and what it shows. */
    class ItemData(val type: Int, val data: Any?)

    companion object {
        /** The row that tells the driver there is nothing to show. */
        const val TYPE_EMPTY = -1
    }
}
