/*
 * Inflates the home header layout into itself and fills its avatar and name views, either all at
 * once from a HeaderInfo through bind or key by key through bindPartial. Both views are looked up
 * once, at construction, and reused by both methods.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.model.HomePageInfo

/** The top of the home page: the driver's avatar and name. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {

    private val avatarView: NetImageView
    private val nameView: KfTextView

    init {
        // attachToRoot true makes the layout's views children of this LinearLayout, which is why
        // findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_header, this, true)
        avatarView = findViewById<NetImageView>(R.id.home_header_avatar)!!
        nameView = findViewById<KfTextView>(R.id.home_header_name)!!
    }

    fun bind(info: HomePageInfo.HeaderInfo) {
        nameView.text = info.name
        avatarView.loadUrl(info.avatar)
    }

    /** Updates only the parts whose keys, KEY_NAME or KEY_AVATAR, are in the map. */
    fun bindPartial(payloads: Map<String, Any?>) {
        // containsKey decides, not a null check: a key present with a null value still sets the
        // name to null.
        if (payloads.containsKey(KEY_NAME)) {
            nameView.text = payloads[KEY_NAME] as String?
        }
        if (payloads.containsKey(KEY_AVATAR)) {
            avatarView.loadUrl(payloads[KEY_AVATAR] as String?)
        }
    }

    companion object {
        const val KEY_NAME = "name"
        const val KEY_AVATAR = "avatar"
    }
}
