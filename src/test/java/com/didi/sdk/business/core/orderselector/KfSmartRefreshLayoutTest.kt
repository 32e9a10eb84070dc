/*
 * Checks that the refresh layout shows its result tip after a refresh finishes and then puts the
 * content back. A header holds the finished state for half a second, and the tip view records each
 * show and hide call along with the content's offset at show time.
 */
package com.didi.sdk.business.core.orderselector

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.didi.sdk.business.core.orderselector.view.widgets.KfSmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KfSmartRefreshLayoutTest {

    /** A header that keeps the finished refresh in view for half a second, as the app's headers do. */
    private class Header(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
        /**
         * The returned milliseconds keep the finished header in view before the layout closes.
         */
        override fun onFinish(layout: RefreshLayout, success: Boolean) = 500
    }

    @Test
    fun theRefreshResultTipShowsAfterARefresh() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = KfSmartRefreshLayout(activity)
        layout.setRefreshHeader(Header(activity))
        val content = TextView(activity)
        layout.setRefreshContent(content)
        activity.setContentView(layout)
        val tips = mutableListOf<String>()
        layout.setRefreshResultView(object : KfSmartRefreshLayout.RefreshResultView {
            override fun shouldShow() = true
            override fun onShowTips() {
                tips.add("show at ${content.translationY}")
            }
            override fun onHideTips() {
                tips.add("hide")
            }
            // The tip's height is how far the content is held down while the tip shows.
            override fun getHeight() = 60
        })
        val looper = shadowOf(Looper.getMainLooper())
        // Idling first lets the layout measure and attach before the refresh starts.
        looper.idle()
        // This only plays the refresh animation, so no refresh listener is involved.
        layout.autoRefreshAnimationOnly()
        // One second lets the header animation reach the Refreshing state.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(RefreshState.Refreshing, layout.state)
        layout.finishRefresh()
        // Three seconds cover the header's 500 ms, the tip showing and the tip hiding.
        looper.idleFor(Duration.ofSeconds(3))
        // When the tip shows, the content sits 60 pixels down, which is the tip view's height.
        assertEquals(listOf("show at 60.0", "hide"), tips)
        assertEquals(RefreshState.None, layout.state)
        // After the tip hides, the content returns to its resting position.
        assertEquals(0f, content.translationY)
    }
}
