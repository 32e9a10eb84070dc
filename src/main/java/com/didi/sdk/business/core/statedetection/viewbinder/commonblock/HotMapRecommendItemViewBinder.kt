/*
 * Binds RecommendItem rows for a RecyclerView list: onCreateViewHolder inflates the row binding,
 * and onBindViewHolder sets the name, the distance, the divider and the click. The callback comes
 * through the constructor, so the row never navigates by itself.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.SupplyDefaultHotMapExtInfoBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * One recommended area: its name and distance, with a line below unless it is the last. A click hands
 * the area as the place to navigate to, with its kind, to onClick.
 */
class HotMapRecommendItemViewBinder(
    context: Context,
    private val onClick: (MapServiceProvider.NavInfo?, Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData.RecommendItem, HotMapRecommendItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(SupplyDefaultHotMapExtInfoBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData.RecommendItem) {
        holder.binding.extName.text = item.name
        holder.binding.extValue.text = item.distance
        // Set on every bind, not only when true, because a recycled row keeps the previous item's
        // setting.
        holder.binding.root.showDividers = if (item.showDivider) LinearLayout.SHOW_DIVIDER_END else LinearLayout.SHOW_DIVIDER_NONE
        // A new listener on each bind captures this item, so a recycled row never reports an older
        // item's place. The name and coordinates form the NavInfo and type is passed unchanged;
        // coordinates the server leaves out stay 0.0.
        holder.binding.root.setOnClickListener {
            onClick(MapServiceProvider.NavInfo(item.name, item.lat, item.lng), item.type)
        }
    }

    class ViewHolder(val binding: SupplyDefaultHotMapExtInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
