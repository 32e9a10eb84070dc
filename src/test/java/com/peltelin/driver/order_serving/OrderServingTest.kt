/*
 * Robolectric tests of order-serving helpers and views. Server answers are queued on the
 * LocalServer rule's server and taken in order. Broadcasts go through BroadcastUtils with the
 * receive helper. Delayed work runs by idling or advancing the paused main looper. Several tests
 * start serving an order on the process-wide OrderServingService, and tearDown ends it so that no
 * served order reaches the next test.
 */
package com.peltelin.driver.order_serving

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.map.location.LocationSource
import com.didi.sdk.business.api.LocalServer
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.business.api.waitFor
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.R
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.order_serving.detour.OrderFinalDetailCallback
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkwake.DrunkWakeView
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.view.MaxHeightScrollView
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.DialogUnEvaluateFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import okhttp3.mockwebserver.MockResponse
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderServingTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    private val serving = OrderServingService.getInstance()

    @After
    fun tearDown() {
        serving.endServing(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Registers the receiver for all the given actions before returning it, so the test can
     * unregister it when done.
     */
    private fun receive(vararg actions: String, heard: (Intent) -> Unit) = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = heard(intent)
    }.also { BroadcastUtils.register(it, *actions) }

    @Test
    fun pushForTheServedOrderShowsTheDrunkWakeCardForFiveMinutesAndItsTapOpensItsPage() {
        // The push center is set up for this test only and released at its end.
        DiPushCenter.init(app)
        // Only o1 is served, so the o2 push below must trigger nothing.
        serving.startServing(ServingOrder("o1"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The card starts hidden and shows only once its info has loaded.
        val card = DrunkWakeView(activity).apply { visibility = View.GONE }
        activity.setContentView(card)
        idle()
        // The answer's oid field carries the server's /wake URL, and the tap below opens exactly
        // that value.
        val page = server.url("/wake").toString()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"oid":"$page","message":"Wake the passenger","button_text":"Go"}}"""))
        val push = { oid: String ->
            val msg = BinaryMsg.Builder().type(2089).payload("""{"oid":"$oid"}""".toByteArray().toByteString()).build()
            DPushManager.getInstance().deliver(MsgType.kMsgTypeCommonMsgReq.value, msg.toByteArray())
        }
        push("o2")
        push("o1")
        // The path names o1, and a requestCount of 1 below shows that the o2 push made no request.
        assertEquals("/biz-api/v1/driver/getDrunkWakeInfo?oid=o1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // waitFor's result is not asserted here, because the text check that follows fails if the
        // card never showed.
        waitFor(8000) { card.visibility == View.VISIBLE }
        assertEquals("Wake the passenger", card.findViewById<TextView>(R.id.drunk_wake_tv)!!.text.toString())
        assertEquals(1, server.requestCount)

        card.performClick()
        assertEquals(page, shadowOf(activity).nextStartedActivity.dataString)
        // Showing the card and clicking it each track one event that carries the served oid.
        assertEquals(listOf("hh_drunk_wake_card_sw" to "o1", "hh_drunk_wake_card_ck" to "o1"),
            Omega.getTrackedEvents().takeLast(2).map { it.eventId to it.allAttrs["oid"] })
        // Advancing the looper clock by five minutes runs the card's delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(View.GONE, card.visibility)
        DiPushCenter.release()
    }

    @Test
    fun drunkReportPostsTheAnswerAndBroadcastsItsSuccess() {
        val heard = mutableListOf<String?>()
        val receiver = receive(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED) { heard.add(it.action) }
        var failures = 0
        // Only failures are counted; success is seen through the broadcast.
        val callback = object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportFailed() {
                failures++
            }
        }
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"content":"Thanks"}}"""))
        DrunkReportHelper.report("o1", "q1", "2", callback)
        val post = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The form body order is oid, question_id, answer_type, and the answer 2 goes out as
        // answer_type.
        assertEquals("POST /biz-api/v1/driver/drunkReport oid=o1&question_id=q1&answer_type=2",
            "${post.method} ${post.path} ${post.body.readUtf8()}")
        // The success broadcast comes after the response is handled, hence the wait.
        waitFor(8000) { heard.isNotEmpty() }
        assertEquals(listOf(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED), heard)

        // Without an answer nothing is sent, and the report fails at once.
        DrunkReportHelper.report("o1", "q1", "", callback)
        // There is one failure, from the empty answer. The request count is still the one earlier
        // post.
        assertEquals(listOf(1, 1), listOf(failures, server.requestCount))
        BroadcastUtils.unregister(receiver)
    }

    @Test
    fun endChargeMonitorReportsADelayOnlyPastItsTogglesDistanceAndTime() {
        val toggle = "hh_driver_going_endcharge_policy"
        val order = NOrderInfo().apply { mOrderId = "ec-1"; mToLat = 50.0; mToLng = 3.0; mEndChargePolicy = 1 }
        // With the toggle still off, no monitor is made.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 100))
        // The toggle sets distance_a 300, distance_b 100 and stay_x 60, and the steps below are
        // measured against these values.
        Apollo.setToggle(toggle, true, mapOf("distance_a" to 300, "distance_b" to 100, "stay_x" to 60))
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 400))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"city_id":1,"city_name":"Lille"}}"""))
        LocationInitHelper.init(app)
        // About 220 m from the destination, past distance_b.
        LocationSource.setLocation(50.002, 3.0)
        // 0.002° of latitude is about 0.002 × 111 km ≈ 222 m, which is more than distance_b 100,
        // so again no monitor is made.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 100))

        // At the destination itself the distance is 0, and a monitor is made.
        LocationSource.setLocation(50.0, 3.0)
        val monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 100)!!
        val behaviors = mutableListOf<Int>()
        val receiver = receive(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT) {
            behaviors.add(it.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0))
        }
        // Counts this tag's log lines that start with the given prefix. A count of one means the
        // monitor has logged once.
        val ticks = { ShadowLog.getLogsForTag("EndChargeDelayBehaviorMonitor").count { it.msg.startsWith("目的地") } }
        monitor.start()
        waitFor(8000) { ticks() == 1 }
        idle()
        // Right after that first line, nothing has been reported.
        assertEquals(emptyList<Int>(), behaviors)
        // 61 s on the looper clock passes stay_x 60 while still at the destination, so staying
        // there is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitFor(8000) { behaviors.isNotEmpty() }
        assertEquals(listOf(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE), behaviors)
        // Moving about 222 m away again, beyond distance_b, adds the staying-away behavior.
        LocationSource.setLocation(50.002, 3.0)
        waitFor(8000) { behaviors.size == 2 }
        assertEquals(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE, behaviors[1])

        // Idling after this broadcast lets its handling run before the receiver and the toggle are
        // reset.
        BroadcastUtils.sendBroadcast("action_order_serving_activity_finished")
        idle()
        BroadcastUtils.unregister(receiver)
        Apollo.setToggle(toggle, false, emptyMap<String, Any>())
    }

    @Test
    fun finalDetailSpeaksItsPromptAndEndsServingOrShowsTheError() {
        val callback = OrderFinalDetailCallback()
        serving.startServing(ServingOrder("fd-1"))
        callback.onReceiveResponse("", NTripDetailResponse(NTripDetailResponse.Data("The trip is over")))
        // The spoken text is recorded only after the engine's init listener reports SUCCESS, which
        // the shadow leaves to the test.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("The trip is over", tts.lastSpokenText)
        // Success also ends serving and drops fd-1 from the serving orders.
        assertFalse(serving.isServing)
        assertNull(serving.servingOrders.getOrder("fd-1"))

        serving.startServing(ServingOrder("fd-2"))
        // With no data and errno 1, errmsg is shown as a toast and serving of fd-2 goes on.
        callback.onReceiveResponse("", NTripDetailResponse(null).apply { errno = 1; errmsg = "Try again" })
        assertEquals("Try again", ShadowToast.getTextOfLatestToast())
        assertTrue(serving.isServing)
    }

    @Test
    fun unEvaluateDialogShowsTheOrdersOptionsFromTheBottomAndOpensTheDetailedEvaluation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only non-null entries whose first argument is 0 are shown. Of the four, that leaves Good
        // (state 1) and Bad (state 3).
        val options = listOf(ContentEvaluate(0, 1, null, "Good"), ContentEvaluate(1, 2, null, "Answered"), null,
            ContentEvaluate(0, 3, null, "Bad"))
        val dialog = DialogUnEvaluateFragment()
        dialog.arguments = Bundle().apply {
            putString("order_id", "ev-1")
            putSerializable("data_feedbackSatisfaction", FeedbackSatisfaction("How was the trip?", options, 0))
        }
        dialog.show(activity.supportFragmentManager, "unevaluate")
        // idle() runs the show transaction so that the dialog window exists.
        idle()
        val window = dialog.dialog!!.window!!
        // The dialog window sits at the bottom and uses the bottom-dialog animation style.
        assertEquals(listOf(Gravity.BOTTOM, R.style.KFBottomDialogAnimStyle),
            listOf(window.attributes.gravity, window.attributes.windowAnimations))
        // The screen shows the layout onCreateView returns, not the one onCreateDialog set.
        val root = window.decorView
        assertNull(root.findViewById<View>(R.id.mTvEvaluateOption))
        assertEquals("How was the trip?", root.findViewById<TextView>(R.id.mTvUnevaluateQuestion)!!.text.toString())
        val row = root.findViewById<LinearLayout>(R.id.mConEvaluateContent)!!
        val shown = (0 until row.childCount).map { row.getChildAt(it) as EvaluateContentView }
        assertEquals(listOf(1, 3), shown.map { it.state })

        // Resets the private last-click time to 0, so the click below is measured from time zero
        // rather than from an earlier click.
        DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Clicking Bad opens the detailed evaluation with that option and removes this dialog.
        shown[1].performClick()
        idle()
        val detail = activity.supportFragmentManager.findFragmentByTag(EvaluateDialogFragment::class.java.name)!!
        assertEquals("Bad", detail.requireView().findViewById<TextView>(R.id.mTvEvaluateOption)!!.text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("unevaluate"))
    }

    @Test
    fun maxHeightScrollViewStopsGrowingAtItsMaxHeight() {
        // The cap is given as a 100px attribute.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build()
        val view = MaxHeightScrollView(app, attrs)
        // A scroll view measures its child with an unbounded height: the child is as tall as its minimum.
        val content = View(app).apply { minimumHeight = 60 }
        view.addView(content)
        // Measures at exactly 200 wide and at most 1000 tall, and returns the height the view
        // chose.
        val height = {
            view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
            view.measuredHeight
        }
        // A 60 px child is below the cap and sets the height. At 300 px the view stops at 100.
        assertEquals(60, height())
        content.minimumHeight = 300
        assertEquals(100, height())
    }
}
