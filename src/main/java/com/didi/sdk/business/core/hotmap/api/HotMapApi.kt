/*
 * Opens the hot map page through WebNavigator at RequestEnvService's page host plus a fixed path,
 * so the address follows the current request environment.
 */
package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.WebNavigator

/** The hot map: where orders are now, a page on the app's page server. */
class HotMapApi private constructor() {

    fun openHotMap(context: Context) {
        WebNavigator.getInstance().open(context, RequestEnvService.getInstance().pageHost + "/driver/hotmap/index.html")
    }

    companion object {
        private val INSTANCE = HotMapApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
