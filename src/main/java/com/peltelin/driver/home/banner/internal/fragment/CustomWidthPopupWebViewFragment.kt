/*
 * Shows a popup web banner whose web area is sized from the screen rather than the base layout.
 * After the base class sets up its views, onViewCreated makes the close icon a 36dp square with a
 * 5dp top gap, hides the placeholder view, and sizes the web container from the display width and
 * the banner's ratio. newInstance is the intended constructor: it packs the banner data and web
 * view options into the fragment arguments before it is shown.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.foundation.tools.DimenUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first, so the sizes below are applied on top of whatever the base class set.
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the inflated layout has no view with this id.
        val ivClose = requireView()
                .findViewById<AppCompatImageView>(R.id.iv_close)!!
        val lp = LinearLayout.LayoutParams(
                DimenUtils.getDimenPx(R.dimen._36_dp),
                DimenUtils.getDimenPx(R.dimen._36_dp)
        )
        lp.setMargins(
                0,
                DimenUtils.getDimenPx(R.dimen._5_dp),
                0,
                0
        )
        ivClose.layoutParams = lp

        val viewPlaceholder = requireView().findViewById<View>(R.id.view_placeholder)!!
        viewPlaceholder.visibility = View.GONE

        // Uses the whole display's metrics, not the window's, so split-screen or other window
        // modes are not taken into account.
        val systemWidth = Resources.getSystem().displayMetrics.widthPixels

        val margin = DimenUtils.getDimenPx(R.dimen._10_dp)

        val webContainerWidth = systemWidth - margin

        // Height follows the banner's height-to-width ratio
        val webContainerHeight = (webContainerWidth * bannerData.heightRatio).toInt()

        val webContainer = requireView().findViewById<FrameLayout>(R.id.web_container)!!
        // The existing params are changed in place, which does not trigger a layout pass by
        // itself, so requestLayout follows.
        webContainer.layoutParams.width = webContainerWidth
        webContainer.layoutParams.height = webContainerHeight

        webContainer.requestLayout()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            // The whole data object is stored under KEY_DATA, and its url is also stored as a
            // plain string.
            val args = Bundle().apply {
                putSerializable(KEY_DATA, data)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.url)
            }
            return CustomWidthPopupWebViewFragment().apply {
                arguments = args
            }
        }

    }
}
