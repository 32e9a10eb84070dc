/*
 * Robolectric test of the popup banner fragment built from a PopupBannerItem.Data of url and
 * ratio: it is added to a plain FragmentActivity, then its WebView, container size, placeholder
 * and close button are checked.
 */
package com.peltelin.driver.home.banner

import android.content.res.Resources
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.fragment.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupBannerTest {

    @Test
    fun popupShowsItsPageAtScreenWidthLessOneMarginWithTheBannerRatioAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = PopupBannerItem.Data("https://banner.test/popup.html", 0.5f)
        val popup = CustomWidthPopupWebViewFragment.newInstance(data)
        // commitNow adds the fragment synchronously, so its view exists for the checks below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, popup).commitNow()

        val container = popup.requireView().findViewById<FrameLayout>(R.id.web_container)!!
        val web = container.getChildAt(0) as WebView
        assertEquals(data.url, shadowOf(web).lastLoadedUrl)
        // Width is the system screen width less one _10_dp margin; height is width times the 0.5
        // ratio, e.g. 1080 px less 30 gives 1050 wide and 525 high.
        val width = Resources.getSystem().displayMetrics.widthPixels - activity.resources.getDimensionPixelSize(R.dimen._10_dp)
        assertEquals(width to width / 2, container.layoutParams.width to container.layoutParams.height)
        assertEquals(View.GONE, popup.requireView().findViewById<View>(R.id.view_placeholder)!!.visibility)

        popup.requireView().findViewById<View>(R.id.iv_close)!!.performClick()
        // The close click removes the fragment through a transaction, run here before checking;
        // removal also destroys the WebView.
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(popup.isAdded)
        assertTrue(shadowOf(web).wasDestroyCalled())
    }
}
