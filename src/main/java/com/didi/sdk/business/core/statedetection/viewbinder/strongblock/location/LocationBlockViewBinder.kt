/*
 * Binds a location-related strong-block state-detection item into a RecyclerView row through the
 * multitype ItemViewBinder. Creation inflates the item layout binding and wraps it in a holder.
 * Each bind fills the title, content and button, and reports the block as shown. It also wires the
 * button to open the location settings and report the click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracking.StateDetectionTracker

import com.didi.sdk.tools.utils.LocationUtil

import me.drakeet.multitype.ItemViewBinder

class LocationBlockViewBinder : ItemViewBinder<StateDetectBean.StrongInfo, LocationBlockViewBinder.ViewHolder>() {
    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding =
            HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {

        // This runs on every bind, so a row that is scrolled back or rebound reports again; 1
        // matches the first argument of the click report.
        StateDetectionTracker.reportBlockShown(1, item.id)
        holder.binding.run {
            this.txTitle.text = item.title
            this.txContent.text = item.content
            // Visibility, colour, text and background are set on every bind, so a reused holder
            // shows this item's values.
            this.txButton.visibility = View.VISIBLE
            this.txButton.setTextColor(txButton.getResources().getColor(R.color.white))
            // A null button or button text sets the text to null, leaving the button blank.
            this.txButton.text = item.button?.text
            this.txButton.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            // Button click opens the location handling and reports the click
            this.txButton.setOnClickListener {
                LocationUtil
                    .openLocationSetting(ContextProviderService.getInstance().appContext, null)
                // The reported text falls back to an empty string when the button or its text is
                // null.
                StateDetectionTracker.reportBlockClicked(1, item.id, item.button?.text ?: "")
            }
        }
    }

    /**
     * The holder keeps the binding so that binding can reach the row's views directly.
     */
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
