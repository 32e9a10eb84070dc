/*
 * Supplies the home list's view holder for the empty state, inflating a fixed layout that never
 * changes with the bound item.
 */
package com.didi.sdk.business.core.home.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.HHHomeListAdapter

class HomeEmptyViewHolder(itemView: View): HHHomeListAdapter.AbsViewHolder(itemView) {
    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            // Passing false for attachToRoot returns the inflated view itself and uses root only
            // for its layout parameters.
            return HomeEmptyViewHolder(layoutInflater.inflate(R.layout.hh_home_layout_empty_view, root, false))
        }
    }

    // The empty view is static, so there is nothing to bind.
    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
    }
}
