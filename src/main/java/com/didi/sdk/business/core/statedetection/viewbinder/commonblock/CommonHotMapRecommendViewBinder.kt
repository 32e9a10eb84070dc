/*
 * Shows a recommendation card with a header image, a "more" link and an inner list of recommend
 * items. The binder owns one MultiTypeAdapter and one item list, shared by every card it binds.
 * Each bind registers the item binder, attaches that adapter to the card's inner RecyclerView,
 * refills the shared list and refreshes it. Taps on inner items go to the constructor callback
 * through HotMapRecommendItemViewBinder.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.recommend.RecommendCardEvents
import com.didi.sdk.tools.widgets.load
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 推荐区域列表
 */
class CommonHotMapRecommendViewBinder(private val mContext: Context, private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit) :
    ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    /**
     * There is one adapter per binder, not per holder, so it always holds the data of the most
     * recent bind.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    private val items: ArrayList<Any> = ArrayList()



    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        // A null or empty list returns before any view is set and before the bind event is
        // reported.
        if (item.list.isNullOrEmpty()) {
            return
        }
        // This is reported on each bind that has items, so a card that is scrolled away and bound
        // again counts again.
        RecommendCardEvents.onCardBind()
        // The item binder is registered again on every bind, always for the same item class.
        multiTypeAdapter.register(
            StateDetectHotMapRecommendResponse.RecommendData.RecommendItem::class.java,
            HotMapRecommendItemViewBinder(mContext, callback)
        )
        val binding = holder.binding
        binding.ivImage.load(item.imageUrl)
        binding.txHeadMore.text = item.moreText
        // Tapping "more" reports the click and then opens the hot map with this binder's context.
        binding.layoutMore.setOnClickListener {
            RecommendCardEvents.onMoreClick()
            HotMapApi.getInstance().openHotMap(mContext)
        }
        binding.rvRecommend.layoutManager = KfLinearLayoutManager(mContext)
        binding.rvRecommend.isFocusableInTouchMode = false
        binding.rvRecommend.adapter = multiTypeAdapter

        // Clearing first stops entries from earlier binds piling up. In the loop below, with three
        // items, indices 0 and 1 get a divider and index 2 (lastIndex) does not. A single item
        // gets none.
        items.clear()
        //每个推荐点是否展示分割线
        item.list.forEachIndexed { index, recommendItem ->
            recommendItem.showDivider = index != item.list.lastIndex
        }
        items.addAll(item.list)
        // The whole list is redrawn, because the adapter gets no per-item change information.
        multiTypeAdapter.items = items
        multiTypeAdapter.notifyDataSetChanged()
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
