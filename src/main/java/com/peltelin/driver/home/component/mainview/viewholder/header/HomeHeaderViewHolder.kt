/*
 * Builds and binds the home list's header row. build creates a HomeHeaderContainerView in code and
 * wraps it. bind checks the item's type, then hands the full HeaderInfo to that view. bindPartial
 * forwards a payload map for partial updates.
 */
package com.peltelin.driver.home.component.mainview.viewholder.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View):HomeListAdapter.AbsViewHolder(itemView) {
    companion object{
        fun build(layoutInflater: LayoutInflater, root: ViewGroup):HomeHeaderViewHolder{
            val headerView = HomeHeaderContainerView(root.context)
            return HomeHeaderViewHolder(headerView)
        }
    }
    /**
     * The cast holds only when the holder is made through build; any other item view throws here
     * when the holder is constructed.
     */
    private val headerView = itemView as HomeHeaderContainerView
    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // Binds only a TYPE_HEADER item carrying HeaderInfo; outside debug mode anything else is
        // skipped silently.
        if(itemData.type == ItemViewType.TYPE_HEADER && itemData.data is HomePageInfo.HeaderInfo){
            headerView.bind(itemData.data)
        }else{
            // A type mismatch only fails loudly in debug mode.
            if (AppInfoService.getInstance().isDebug()) {
                error("The type(${itemData.type}) mismatch, expect type is ${ItemViewType.TYPE_HEADER}")
            }
        }
    }

    /**
     * Unlike bind, this does no type check: the payload map goes to the header view as is.
     */
    override fun bindPartial(payloads: Map<String, Any?>) {
        headerView.bindPartial(payloads)
    }
}
