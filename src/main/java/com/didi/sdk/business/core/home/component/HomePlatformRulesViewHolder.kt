/*
 * Binds platform-rules rows of the home list: build wraps a HomePlatformRulesView created in code,
 * and bind passes a row's ServInfo payload to that view. A row with another type or payload throws
 * in debug builds and is skipped otherwise.
 */
package com.didi.sdk.business.core.home.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.model.HomePageInfo

class HomePlatformRulesViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast throws ClassCastException unless the holder is given a HomePlatformRulesView, which
     * build always supplies.
     */
    private val view: HomePlatformRulesView = itemView as HomePlatformRulesView

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomePlatformRulesViewHolder {
            // Only root's context is used; layoutInflater is ignored.
            return HomePlatformRulesViewHolder(HomePlatformRulesView(root.context))
        }
    }

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES
            && itemData.data is HomePageInfo.ServInfo
        ) {
            view.bind(itemData.data)
        } else if (AppInfoService.getInstance().isDebug) {
            error("The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES}")
        }
    }
}
