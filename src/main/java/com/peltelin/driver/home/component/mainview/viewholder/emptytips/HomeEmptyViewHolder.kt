/*
 * Supplies the home list's empty-state row: a view inflated from one fixed layout, held by an
 * AbsViewHolder whose bind ignores the item and position.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {
    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            val emptyView =
                layoutInflater.inflate(R.layout.hh_main_layout_home_empty_view, root, false)
            return HomeEmptyViewHolder(emptyView)
        }
    }

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // The empty view shows static content only.
    }
}
