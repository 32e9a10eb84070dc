package com.peltelin.driver.home.banner.model

import java.io.Serializable

/**
 * A popup banner of the home page.
 */
class PopupBannerItem {

    /**
     * The banner's web page and its height-to-width ratio.
     */
    class Data(var url: String? = null, var heightRatio: Float = 0f) : Serializable
}
