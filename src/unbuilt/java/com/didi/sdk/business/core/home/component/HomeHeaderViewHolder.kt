/*
 * Binds the home list's header row to a HomeHeaderContainerView that build creates in code. A full
 * bind hands the row's HeaderInfo to the view, and a mismatched row throws in debug builds and is
 * skipped otherwise.
 */
package com.didi.sdk.business.core.home.component

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {
    private val view: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_HEADER && itemData.data is HomePageInfo.HeaderInfo) {
            view.bind(itemData.data as HomePageInfo.HeaderInfo)
        } else if (AppInfoService.getInstance().isDebug) {
            error("The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_HEADER}")
        }
    }

    /**
     * Unlike bind, no type check is made; the map goes straight to the view, relying on callers to
     * use it only for header rows.
     */
    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        view.bindPartial(payloads)
    }

    companion object {
        fun build(root: ViewGroup): HomeHeaderViewHolder {
            return HomeHeaderViewHolder(HomeHeaderContainerView(root.context))
        }
    }
}
