/*
 * Robolectric tests of the message features, run against a local HTTP server whose dispatcher
 * answers getMsgBoxInfo paths with a two-tab message box and all other paths with an empty JSON
 * object. Each test first clears the local broadcast singleton and then starts as the application
 * does. Teardown clears the toggle, re-initialises the message helper, empties both home message
 * stores and releases the push center. Pushes enter through the push manager as encoded binary
 * messages. Results are checked after waitFor polls the UI or after the main looper is idled.
 */
package com.peltelin.driver.msg

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LocalServer
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.business.api.waitFor
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgDb
import com.didi.sdk.business.core.msg.MsgBusinessServiceProviderImpl
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.MsgCardRegistry
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.MsgCenterConfig
import com.didi.sdk.business.core.msg.db.HomeMsgDb
import com.didi.sdk.business.core.msg.util.HHMsgOmegaUtil
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.pay.BusinessPayPushReceiver
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.app.third.msg.MsgInitHelper
import com.peltelin.driver.app.third.push.ThirdPartyInit
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.msg.msgbox.model.PagerInfo
import com.peltelin.driver.msg.msgbox.util.MsgBoxNavigator
import com.peltelin.driver.msg.msgbox.util.MsgBoxState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    private val provider get() = ServiceLoader.load(MsgBusinessServiceProvider::class.java).get()

    /**
     * The message box has two tabs: the orders tab holds two messages, the notices tab none. The
     * home data is empty.
     */
    private fun msgBox(request: RecordedRequest): String {
        // Only tab 10000 has messages. Any other tab, or a request with no tab parameter
        // (queryParameter gives null), gets an empty list. The first message has a bottom link and
        // the second has none.
        val msgs = if (request.requestUrl!!.queryParameter("tab") == "10000") """[
            {"title":"Trip paid","text":"Order 1 was paid","bottom":{"text":"See bill","url":"https://help.example/bill"}},
            {"title":"New rules","text":"From Monday"}]""" else "[]"
        // Notices (id 0, num 0) comes before Orders (id 10000, num 2), and the box test reads the
        // labels in this order.
        return """{"errno":0,"data":{"message_list":$msgs,
            "box_type_list":[{"id":0,"text":"Notices","num":0},{"id":10000,"text":"Orders","num":2}]}}"""
    }

    /** Set up as the start-up does. */
    @Before
    fun start() {
        // Clearing the private static instance makes getInstance build a new manager, so receivers
        // registered in an earlier test are gone.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(if (request.requestUrl!!.encodedPath.endsWith("getMsgBoxInfo")) msgBox(request) else "{}")
        }
        // As HHDriverApplication registers them at start.
        ServiceLoader.register(MsgBusinessServiceProviderImpl::class.java, BusinessPayPushReceiver::class.java)
        ThirdPartyInit.init(app)
        MsgInitHelper.init()
    }

    @After
    fun tearDown() {
        // isNewVersionApollo reads this toggle on every call, so a test that leaves it on would
        // change the next one.
        Apollo.setToggle(TOGGLE, false, emptyMap<String, Any>())
        MsgInitHelper.init()
        // Every stored message is deleted from both stores, because the red-dot test's single()
        // needs exactly one message after its push.
        HHHomeMsgDb.getInstance().getMsgs().forEach(HHHomeMsgDb.getInstance()::delete)
        HomeMsgDb.getInstance().getMsgs().forEach(HomeMsgDb.getInstance()::delete)
        DiPushCenter.release()
    }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Wraps the payload in a BinaryMsg of the given inner type and delivers its bytes under the
     * outer msgType value.
     */
    private fun push(msgType: MsgType, type: Int, payload: ByteArray) = DPushManager.getInstance()
        .deliver(msgType.value, BinaryMsg.Builder().type(type).payload(payload.toByteString()).build().toByteArray())

    @Test
    fun providerReportsItsConfigKeepsTheTabCacheAndReadsItsToggleOnEachCall() {
        val provider = provider
        // Before any initialize call, the provider reports the old version and all three getters
        // return something.
        assertFalse(provider.isNewVersion())
        assertTrue(listOf(provider.getBusinessFunction(), provider.getMsgData(), provider.getCardFactory()).all { it != null })

        val card = provider.getCardFactory()!!
        // After initialising with the new version and card 7, isNewVersion is true, the registry
        // returns that same factory for 7, and getCardFactory returns null.
        MsgBusinessService.getInstance().initialize(MsgCenterConfig.build { isNewVersion(true); cardRegistry(mapOf(7 to card)) })
        assertTrue(provider.isNewVersion())
        assertSame(card, MsgCardRegistry.getFactory(7))
        assertEquals(null, provider.getCardFactory())

        // The cache is the process's: another provider sees it.
        val tabs = mutableListOf(PagerInfo.TabInfo())
        provider.setTabCache(tabs)
        assertSame(tabs, MsgBusinessServiceProviderImpl().getTabCache())

        // isNewVersionApollo ignores the initialize call above. It follows only the toggle and
        // reads false, true, then false.
        assertFalse(provider.isNewVersionApollo())
        Apollo.setToggle(TOGGLE, true, emptyMap<String, Any>())
        assertTrue(provider.isNewVersionApollo())
        Apollo.setToggle(TOGGLE, false, emptyMap<String, Any>())
        assertFalse(provider.isNewVersionApollo())
        provider.setTabCache(mutableListOf())
    }

    @Test
    fun redDotShowsForAMessageNotDeletedOfThePickedStoreWhileAttached() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dot = home.get().findViewById<View>(R.id.home_msg_red_dot)
        val list = home.get().findViewById<RecyclerView>(R.id.home_list)
        // waitFor returns false on time-out, hence the assertion. The home list holds one row
        // before any push.
        assertTrue("timed out", waitFor { list.adapter!!.itemCount == 1 })
        assertEquals(View.GONE, dot.visibility)

        // A pushed message is kept, shows as a home row and lights the dot.
        push(MsgType.kMsgTypeDmcMsgReq, HomeMsgDmcReceiver.MSG_TYPE_HOME_MSG, """{"title":"Fares","text":"New fares"}""".toByteArray())
        // Waiting for layout to settle as well keeps row 0 from being read while the new row is
        // still being placed.
        assertTrue("timed out", waitFor { !list.isLayoutRequested && list.getChildAt(0).findViewById<TextView>(R.id.motorcade_title)?.text == "Fares" })
        assertEquals(View.VISIBLE, dot.visibility)

        // No wait stands between each store write and its assertion, so the dot follows this store
        // on the same thread at once.
        val store = HHHomeMsgDb.getInstance()
        val msg = store.getMsgs().single()
        // The dot is hidden by hand first, so a later VISIBLE can only come from the store: a
        // message inserted as deleted leaves it hidden, and updating it to not deleted shows it.
        dot.visibility = View.GONE
        store.delete(msg)
        msg.isDeleted = true
        store.insert(msg)
        assertEquals(View.GONE, dot.visibility)
        msg.isDeleted = false
        store.update(msg)
        assertEquals(View.VISIBLE, dot.visibility)
        // The other store is not heard, nor is any once the page is gone.
        dot.visibility = View.GONE
        HomeMsgDb.getInstance().insert(HomeMsg())
        home.pause().stop().destroy()
        store.insert(HHHomeMsg())
        assertEquals(View.GONE, dot.visibility)

        // With the new version, a dot hears the new store.
        MsgBusinessService.getInstance().initialize(MsgCenterConfig.build { isNewVersion(true) })
        val newHome = Robolectric.buildActivity(MainActivity::class.java).setup()
        val newDot = newHome.get().findViewById<View>(R.id.home_msg_red_dot)
        // With the new version, an insert into the old store leaves the new dot hidden, while one
        // into HomeMsgDb shows it.
        store.insert(HHHomeMsg())
        assertEquals(View.GONE, newDot.visibility)
        HomeMsgDb.getInstance().insert(HomeMsg())
        assertEquals(View.VISIBLE, newDot.visibility)
        newHome.pause().stop().destroy()
    }

    @Test
    fun payPushBroadcastsThePaymentOncePerServingOrderWithItsTextOrTheLocalOne() {
        // Each broadcast is kept as oid, pay status and type text, in arrival order. A missing
        // status reads 0.
        val heard = mutableListOf<List<Any?>>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(listOf(intent.getStringExtra("params_oid"), intent.getIntExtra("params_pay_status", 0),
                    intent.getStringExtra("params_pay_type_txt")))
            }
        }
        // The receiver is registered on the manager rebuilt in start(), for the payment action
        // only.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("ACTION_GET_PAYMENT"))
        // Both oids are made serving orders first. The list is shared, so they are removed at the
        // end.
        val orders = OrderServingService.getInstance().servingOrders
        orders.add(ServingOrder("paid-1"))
        orders.add(ServingOrder("paid-2"))
        // The pay push carries only the oid, so its broadcast gets status 1 and the app's own paid
        // text from resources.
        val paid = DriverMsgPayReq.Builder().oid("paid-1").build().toByteArray()
        // Each source fires twice for the same order, yet only one broadcast per order is
        // expected, so the repeats are dropped.
        repeat(2) { push(MsgType.kMsgTypeAppPushMessageReq, PushMessageType.kPushMessageTypeDriverMsgPayReq.value, paid) }
        repeat(2) { PaidHomeMsg.parseAndBroadcast("""{"oid":"paid-2","pay_status":2,"pay_status_txt":"Paid online"}""") }
        // Local broadcasts are delivered through a handler on the main looper, so nothing arrives
        // until the looper runs.
        idle()
        assertEquals(listOf(listOf("paid-1", 1, app.getString(R.string.hh_main_trip_end_order_pay)), listOf("paid-2", 2, "Paid online")), heard)
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        orders.remove("paid-1")
        orders.remove("paid-2")
    }

    @Test
    fun registerResultIsParsedAndSwitchesTheHomeToTab2() {
        // Parsing returns the message with its title and also starts MainActivity, which is read
        // from the shadow application's queue of started intents.
        val msg = RegisterResultHomeMsg.parseRegisterResult("""{"title":"Registered","text":"Welcome"}""")
        assertEquals("Registered", msg.mTitle)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun messageExposureIsTrackedWithTheGivenFieldsOnly() {
        // A null second argument adds nothing, so the event's attributes hold only the page.
        HHMsgOmegaUtil.reportMsgItemShow("msgbox", null)
        val event = Omega.getTrackedEvents().last()
        assertEquals("hh_msg_item_sw" to mapOf("page" to "msgbox"), event.eventId to event.allAttrs)
    }

    @Test
    fun messageBoxShowsTheTabsAndMessagesOfTheNavigatorsTabAndSwitchesTab() {
        // openAlt starts the box from a plain host activity, and that started intent is passed to
        // buildActivity so the box gets the navigator's extras.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MsgBoxNavigator.openAlt(host, "7")
        val box = Robolectric.buildActivity(MsgBoxActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Messages", box.titleBar.titleView.text.toString())
        // The first request is for tab 10000 and carries idx 7 from openAlt. takeRequest gives
        // null after five seconds, which fails on !!.
        assertEquals("/biz-api/v1/driver/getMsgBoxInfo?tab=10000&idx=7", server.takeRequest(5, TimeUnit.SECONDS)!!.path)

        val tabs = box.findViewById<LinearLayout>(R.id.msgbox_tabs)
        val list = box.findViewById<RecyclerView>(R.id.msgbox_list)
        assertTrue("timed out", waitFor { list.childCount == 2 })
        val tab = { i: Int -> tabs.getChildAt(i) as TextView }
        // A count follows a tab name only when num is not 0: Notices has 0, and Orders shows 2.
        assertEquals(listOf("Notices", "Orders 2"), (0..1).map { tab(it).text.toString() })
        // Exactly one foreground span must cover characters 0 to 6, the word Orders. single()
        // fails if there are none or several.
        assertEquals(0xFF46648C.toInt(), (tab(1).text as Spanned).getSpans(0, 6, ForegroundColorSpan::class.java).single().foregroundColor)
        val text = { row: Int, id: Int -> list.getChildAt(row).requireViewById<TextView>(id).text.toString() }
        // Row 0 shows its title, its text and the bottom link's text. Row 1 has no bottom and is
        // checked by title only.
        assertEquals(listOf("Trip paid", "Order 1 was paid", "See bill", "New rules"),
            listOf(text(0, R.id.motorcade_title), text(0, R.id.motorcade_content), text(0, R.id.click_txt), text(1, R.id.motorcade_title)))
        assertTrue(MsgBoxState.getInstance().isReported)
        assertTrue(ShadowLog.getLogs().any { it.msg == "msgboxlist: BOX:1" })
        assertEquals(View.GONE, box.findViewById<View>(R.id.msgbox_empty).visibility)

        list.getChildAt(0).requireViewById<View>(R.id.click_txt).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://help.example/bill"), listOf(opened.action, opened.dataString))

        // The notices tab is fetched by its id and has no message.
        tab(0).performClick()
        assertEquals("/biz-api/v1/driver/getMsgBoxInfo?tab=0", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertTrue("timed out", waitFor { box.findViewById<View>(R.id.msgbox_empty).visibility == View.VISIBLE })
        assertEquals(0, list.adapter!!.itemCount)
        // The notices tab keeps what was reported; only the orders tab clears it.
        assertTrue(MsgBoxState.getInstance().isReported)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun messageBoxOnAFailedRequestKeepsWhatItShowsAndItsTabsShareTheirRow() {
        // While failure holds a factory, every request gets that response. Once it is cleared,
        // msgBox is served with a third tab, Announcements with num 12, spliced in before the
        // closing ]}}. It is an AtomicReference because the server calls dispatch on its own
        // thread.
        val failure = AtomicReference<(() -> MockResponse)?> { MockResponse().setResponseCode(500) }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = failure.get()?.invoke()
                ?: MockResponse().setBody(msgBox(request).replace("]}}", """,{"id":3,"text":"Announcements","num":12}]}}"""))
        }
        // Nothing shown yet: the empty text.
        val failed = Robolectric.buildActivity(MsgBoxActivity::class.java).setup().get()
        // This box was opened without navigator extras, and its failed first load leaves the empty
        // view showing.
        assertTrue("timed out", waitFor { failed.findViewById<View>(R.id.msgbox_empty).visibility == View.VISIBLE })

        failure.set(null)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MsgBoxNavigator.openAlt(host, "7")
        val box = Robolectric.buildActivity(MsgBoxActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val tabs = box.findViewById<LinearLayout>(R.id.msgbox_tabs)
        val list = box.findViewById<RecyclerView>(R.id.msgbox_list)
        assertTrue("timed out", waitFor { tabs.childCount == 3 && list.childCount == 2 })
        // An exact 320 px width and a layout pass give each tab its share and build the text
        // layouts that are measured below.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        tabs.layout(0, 0, 320, tabs.measuredHeight)
        for (i in 0..1) {
            val tab = tabs.getChildAt(i) as TextView
            assertTrue(tab.paint.measureText(tab.text.toString()) <= tab.width - tab.totalPaddingLeft - tab.totalPaddingRight)
        }
        // A name too long for its share ends in an ellipsis.
        assertTrue((tabs.getChildAt(2) as TextView).layout.getEllipsisCount(0) > 0)
        // Drains the failed box's request and this box's orders request, so the loop's takeRequest
        // sees only the tab click.
        repeat(2) { server.takeRequest(5, TimeUnit.SECONDS) }

        // A tab whose messages don't arrive is not taken: the tabs and the orders stay with their tab,
        // whether the request fails, the answer reports an error or the answer is empty.
        for (answer in listOf({ MockResponse().setResponseCode(500) }, { MockResponse().setBody("""{"errno":510,"errmsg":"busy"}""") }, { MockResponse() })) {
            // The answers are, in turn, a 500, errno 510 with a message, and an empty 200 answer.
            failure.set(answer)
            tabs.getChildAt(0).performClick()
            assertEquals("/biz-api/v1/driver/getMsgBoxInfo?tab=0", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
            // The sleep gives the response time to come back before idle() runs what it posted to
            // the main looper.
            Thread.sleep(200)
            idle()
            // Three tabs, two rows and a hidden empty view show that the orders content stays as
            // it was.
            assertEquals(listOf(3, 2, View.GONE), listOf(tabs.childCount, list.adapter!!.itemCount, box.findViewById<View>(R.id.msgbox_empty).visibility))
            // The private tab field still holds TAB_ALT, so the clicked notices tab was never
            // taken.
            assertEquals(MsgBoxNavigator.TAB_ALT, MsgBoxActivity::class.java.getDeclaredField("tab").apply { isAccessible = true }.get(box))
        }
    }

    private companion object {
        const val TOGGLE = "hhdriver_swich_msgcenter_new"
    }
}
