/*
 * A centred text view with 16dp padding for the home page's rules link; bind sets the title and
 * url, and a tap opens whichever url the last bind set.
 */
package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.view.Gravity
import com.didi.sdk.business.api.Router
import com.didi.sdk.foundation.tools.DimenUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.model.HomePageInfo

/** The home page's link to the platform rules: its title, and a tap opens its page. */
class HomePlatformRulesView(context: Context) : KfTextView(context) {

    private var url: String? = null

    init {
        gravity = Gravity.CENTER
        val padding = DimenUtils.dp2px(16)
        setPadding(padding, padding, padding, padding)
        // Before any bind, or after a bind with a null url, a tap does nothing.
        setOnClickListener { url?.let { Router.getInstance().open(context, it) } }
    }

    fun bind(info: HomePageInfo.ServInfo) {
        text = info.title
        url = info.url
    }
}
