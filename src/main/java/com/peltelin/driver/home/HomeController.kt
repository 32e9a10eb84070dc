/*
 * Gives other parts one tab switcher, which ignores the index and brings MainActivity to the front
 * from the application context.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.ContextProviderService
import com.peltelin.driver.MainActivity

/** What other parts of the app may ask of the home page. */
object HomeController {

    /** The home page has one list and no tabs: switching to any tab brings it to the front. */
    @JvmField
    val tabSwitcher = TabSwitcher { MainActivity.start(ContextProviderService.getInstance().appContext) }

    fun interface TabSwitcher {
        fun switchTab(index: Int)
    }
}
