/*
 * Checks broadcast-order recovery on returning to the foreground, and how tag views draw. The
 * order manager is a process-wide singleton, so after each test its cached order is cleared and
 * both cache toggles are switched off. The recovery test hands over an order while the only
 * activity is paused, then simulates coming back to the foreground twice: once as is, and once
 * with a zero-second cache expiry that closes the order. The tag test builds a flow layout from
 * two tags and reads colours, icon, padding and background from the children.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.waitFor
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.view.view.CustomTagFlowLayout
import com.didi.sdk.business.core.broadorder.view.view.TagView
import com.didi.sdk.business.core.imageFile
import com.didi.sdk.tools.widgets.tag.ITag
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderTest {

    /**
     * The singleton outlives each test, which is why reset clears what the test leaves in its
     * cache.
     */
    private val manager = BroadOrderManager.getInstance()

    @After
    fun reset() {
        // The cache is cleared by the order's id, and only when an order is cached.
        manager.orderCache.order?.let { manager.orderCache.clear(it.orderId) }
        listOf("kfdriver_broadorder_cache", "kfdriver_broadorder_cache_fix").forEach { Apollo.setToggle(it, false, emptyMap<String, Any>()) }
    }

    private fun comeToForeground() {
        // Recovery is called directly with the active state. Idling the main looper for a second
        // then runs whatever it posted.
        BroadOrderRecovery().onForegroundStateChanged(AppStateServiceProvider.STATE_ACTIVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theOpenBroadcastOrderIsShownAgainOrClosedOnceExpired() {
        val heard = mutableListOf<String>()
        val listener = object : BroadOrderManager.Listener {
            override fun onBroadOrder(order: BroadOrder) {
                heard.add("order " + order.orderId)
            }

            override fun onStriveResult(result: BroadOrderStriveResult) {
                heard.add("result " + result.orderId)
            }
        }
        manager.addListener(listener)
        // AppStateService is started before the activity, so it sees the activity go through setup
        // and then pause.
        AppStateService.getInstance().init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup().pause()
        // The order arrives while the only activity is paused.
        manager.handleBroadOrder(BroadOrder("b1"))
        comeToForeground()
        // The first event comes from handling the order and the second from recovery showing it
        // again. take(2) leaves room for later events.
        assertEquals(listOf("order b1", "order b1"), heard.take(2))
        // An expiry of 0 seconds makes the cached order count as expired on the next return.
        Apollo.setToggle("kfdriver_broadorder_cache", true, mapOf("cache_expire_time_second" to 0))
        // With clearing allowed for an expired order, recovery closes it. It reports a strive
        // result and empties the cache.
        Apollo.setToggle("kfdriver_broadorder_cache_fix", true, mapOf("allow_clear_when_memory_expired" to 1))
        comeToForeground()
        manager.removeListener(listener)
        assertEquals("result b1", heard.last())
        assertNull(manager.orderCache.order)
    }

    /**
     * Null colour, icon and backgrounds let the second tag check the defaults.
     */
    private class Tag(val text: String, val color: String?, val icon: String?, val backgrounds: Array<String>?) : ITag {
        override fun optText() = text
        override fun optTextColor() = color
        override fun optIconUrl() = icon
        override fun optBackgroundColors() = backgrounds
    }

    @Test
    fun tagViewsDrawTextColourIconAndGradient() {
        val app = RuntimeEnvironment.getApplication()
        val icon = imageFile("tag.png")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = CustomTagFlowLayout(activity)
        activity.setContentView(layout)
        // The first tag sets every field and the second sets none.
        layout.setTags(listOf(Tag("Fast", "#FF0000", icon.absolutePath, arrayOf("#112233", "#445566")), Tag("Near", null, null, null)))
        val views = (0..1).map { layout.getChildAt(it) as TagView }
        val texts = views.map { it.findViewById<TextView>(R.id.tv_tip)!! }
        val icons = views.map { it.findViewById<ImageView>(R.id.iv_icon)!! }
        val backgrounds = views.map { it.findViewById<LinearLayout>(R.id.ll_container)!!.background as GradientDrawable }
        // A tag without a colour falls back to white text.
        assertEquals(listOf("Fast" to Color.RED, "Near" to Color.WHITE), texts.map { it.text.toString() to it.currentTextColor })
        // The icon view is hidden when the tag has no icon path.
        assertEquals(listOf(View.VISIBLE, View.GONE), icons.map { it.visibility })
        // The image loads asynchronously, so the test waits for the drawable.
        waitFor { icons[0].drawable != null }
        assertNotNull(icons[0].drawable)
        // Text beside an icon has no left padding, and text without an icon gets 8dp. For example,
        // at density 2.0 that is 16 pixels.
        assertEquals(listOf(0, (8 * app.resources.displayMetrics.density).toInt()), texts.map { it.paddingLeft })
        assertArrayEquals(intArrayOf(Color.parseColor("#112233"), Color.parseColor("#445566")), backgrounds[0].colors)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, backgrounds[0].orientation)
        // Without background colours, the background is a solid fill of #1E6FD9 instead of a
        // gradient.
        assertEquals(Color.parseColor("#1E6FD9"), backgrounds[1].color!!.defaultColor)
        val radius = 20 * app.resources.displayMetrics.density
        // All four corners, as eight x and y radii, are 20dp.
        assertArrayEquals(FloatArray(8) { radius }, backgrounds[0].cornerRadii, 0.01f)
    }
}
