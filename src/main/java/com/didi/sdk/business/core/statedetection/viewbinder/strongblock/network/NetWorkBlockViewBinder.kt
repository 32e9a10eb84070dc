/*
 * Renders the no-network blocking item in a multitype RecyclerView list. onCreateViewHolder
 * inflates the view binding once per holder. onBindViewHolder fills the title and content from the
 * StateDetectNoNet item and wires the settings button. Shown and clicked events go to
 * StateDetectionTracker.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.tracking.StateDetectionTracker
import com.didi.sdk.tools.utils.NetworkSettingUtils
import me.drakeet.multitype.ItemViewBinder

class NetWorkBlockViewBinder : ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemNoNetLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the item view itself.
         */
        val binding = HhStateDetectionItemNoNetLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectNoNet) {
        // Runs on every bind, so a holder rebound while scrolling reports the block as shown
        // again.
        StateDetectionTracker.reportBlockShown(1, 1)

        holder.binding.txTitle.text = item.title
        holder.binding.txContent.text = item.content
        // Setting the listener on each bind replaces the previous one, so a recycled holder keeps
        // only the latest one.
        holder.binding.btnSetting.setOnClickListener {
            // Settings are opened with the app context from ContextProviderService before the
            // click is reported.
            NetworkSettingUtils.openSettings(ContextProviderService.getInstance().appContext, null)
            StateDetectionTracker.reportBlockClicked(1, 1, "\u7f51\u7edc\u8bbe\u7f6e")
        }
    }
}
