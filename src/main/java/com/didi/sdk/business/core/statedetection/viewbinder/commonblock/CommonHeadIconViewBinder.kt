/*
 * Shows one head icon as a row of a multitype RecyclerView list. onCreateViewHolder inflates the
 * view binding and wraps it in a ViewHolder, and onBindViewHolder passes the item's url to the
 * load extension on that holder's image view.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommomHeadIconBinding
import com.didi.sdk.tools.widgets.load
import me.drakeet.multitype.ItemViewBinder

/**
 * 通用-头部图标渲染
 */
class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to parent itself.
        val binding = HhStateDetectionItemCommomHeadIconBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) {
        holder.binding.ivHeadIcon.load(item.url)
    }

    /**
     * Keeping the binding lets onBindViewHolder reach ivHeadIcon directly on each rebind.
     */
    class ViewHolder(val binding: HhStateDetectionItemCommomHeadIconBinding) : RecyclerView.ViewHolder(binding.root)
}
