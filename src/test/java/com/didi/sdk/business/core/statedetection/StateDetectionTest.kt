/*
 * Checks the driver state detection: the view model's request, its end by push or by timeout, and
 * the binders that draw each block. A local server answers the order-list and heat-map paths with
 * one item each, and any other path with an empty success. detect starts a detection, records
 * every status the model posts and checks the status request it sends. The binder test feeds four
 * beans to a RecyclerView and checks texts, clicks, started intents and tracked events.
 */
package com.didi.sdk.business.core.statedetection

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LocalServer
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.waitFor
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProxy
import com.didi.sdk.business.core.imageFile
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHeadIconViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.HotMapRecommendItemViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location.LocationBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network.NetWorkBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import me.drakeet.multitype.MultiTypeAdapter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StateDetectionTest {

    /**
     * The rule runs the local server that the app's request base address points to for each test.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Before
    fun startServer() {
        // Responses are chosen by path, so requests can arrive in any order.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                when {
                    "dGetCyborgOrderList" in request.path!! -> """{"errno":0,"data":{"order_list":[{"order_id":"c1"}]}}"""
                    "dHeatMapRecommend" in request.path!! -> """{"errno":0,"data":{"more_text":"More","list":[{"name":"Station"}]}}"""
                    else -> """{"errno":0}"""
                }
            )
        }
    }

    private fun detect(): Pair<StateDetectViewModel, List<StatusResult>> {
        val model = StateDetectViewModel()
        val statuses = mutableListOf<StatusResult>()
        // The observer is added before loading starts, so Loading is recorded first.
        model.stateDetectStatus.observeForever { statuses.add(it) }
        model.startLoading()
        model.startDetect()
        // The expected query flag follows whether the assistant window is showing at this moment,
        // so it matches what the model sends: 1 if showing, 0 if not.
        val windowShowing = if (AssistantWindowProxy.getInstance().isShowing) 1 else 0
        // The wait is capped at five seconds, and the !! fails the test if no request came.
        assertEquals("/biz-api/v1/driver/dCheckDriverStatus?message_notice_status=$windowShowing", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        return model to statuses
    }

    @Test
    fun aPushedResultEndsTheDetectionWithItsBlocks() {
        val (model, statuses) = detect()
        // The blocks are a JSON string nested inside the push's JSON, as the push carries them.
        val strong = """[{"id":2,"title":"Location off","button":{"text":"Open"}}]"""
        // A push with status 1 ends the detection with the given blocks.
        model.handlePush(Gson().toJson(mapOf("status" to 1, "order_id" to "o1", "strong_info" to strong, "weak_info" to "[]")))
        model.requestCyborgOrderAndHotMapRecommend(true)
        // The push result is posted asynchronously, so the test waits for a second status.
        waitFor { statuses.size > 1 }
        // Idling past the timeout shows that no Timeout status follows a pushed result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(listOf(StatusResult.Loading, StatusResult.Success), statuses)
        assertEquals("Location off", model.stateDetectData.value!!.strongInfos!!.single().title)
        val common = model.stateDetectCommonData.value!!
        assertEquals("c1", common.cyborgOrder!!.orderList!!.single().orderId)
        assertEquals("Station", common.hotMapRecommend!!.list!!.single().name)
    }

    @Test
    fun aDetectionWithoutAResultTimesOut() {
        val (_, statuses) = detect()
        // Twenty seconds without a push are enough for the detection to post Timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(listOf(StatusResult.Loading, StatusResult.Timeout), statuses)
    }

    @Test
    fun bindersShowTheirBlocks() {
        val app = RuntimeEnvironment.getApplication()
        val icon = imageFile("head.png")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val navs = mutableListOf<Pair<MapServiceProvider.NavInfo?, Int>>()
        val adapter = MultiTypeAdapter()
        adapter.register(CommonHeadIconBean::class.java, CommonHeadIconViewBinder())
        adapter.register(StateDetectNoNet::class.java, NetWorkBlockViewBinder())
        adapter.register(StateDetectBean.StrongInfo::class.java, LocationBlockViewBinder())
        // The binder's callback records each navigation request with the type it was given.
        adapter.register(StateDetectHotMapRecommendResponse.RecommendData::class.java,
            CommonHotMapRecommendViewBinder(activity) { info, type -> navs.add(info to type) })
        val location = StateDetectBean.StrongInfo().apply { id = 2; title = "Location off"; content = "Turn it on"; button = StateDetectBean.StrongInfo.Button().apply { text = "Open" } }
        // The second area has only a name, so it falls back to the defaults.
        val hotMap = Gson().fromJson("""{"more_text":"More","list":[{"name":"Station","distance":"1 km","lat":1.5,"type":3},{"name":"Park"}]}""",
            StateDetectHotMapRecommendResponse.RecommendData::class.java)
        adapter.items = listOf(CommonHeadIconBean(icon.absolutePath), StateDetectNoNet("No network", "Check it"), location, hotMap)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // The RecyclerView lays out its children asynchronously, so each holder is awaited before
        // it is read.
        val holders = (0..3).map { i -> waitFor { list.findViewHolderForAdapterPosition(i) != null }; list.findViewHolderForAdapterPosition(i)!! }

        val head = holders[0] as CommonHeadIconViewBinder.ViewHolder
        // The head icon loads asynchronously from the cached file.
        waitFor { head.binding.ivHeadIcon.drawable != null }
        assertNotNull(head.binding.ivHeadIcon.drawable)

        val noNet = (holders[1] as NetWorkBlockViewBinder.ViewHolder).binding
        assertEquals(listOf("No network", "Check it"), listOf(noNet.txTitle.text, noNet.txContent.text).map(Any::toString))
        noNet.btnSetting.performClick()
        // The network block's button opens the wireless settings.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // The click is tracked as block type 1 and block id 1, with the button's fixed label text.
        assertEquals(mapOf("block_type" to 1, "block_id" to 1, "button_text" to "\u7f51\u7edc\u8bbe\u7f6e"), Omega.getTrackedEvents().last().allAttrs)

        val strong = (holders[2] as LocationBlockViewBinder.ViewHolder).binding
        assertEquals(listOf("Location off", "Turn it on", "Open"), listOf(strong.txTitle, strong.txContent, strong.txButton).map { it.text.toString() })
        strong.txButton.performClick()
        // A strong block with id 2 opens the location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)

        val card = (holders[3] as CommonHotMapRecommendViewBinder.ViewHolder).binding
        assertEquals("More", card.txHeadMore.text.toString())
        // The inner list of areas is also laid out asynchronously.
        waitFor { card.rvRecommend.childCount == 2 }
        val areas = (0..1).map { (card.rvRecommend.findViewHolderForAdapterPosition(it) as HotMapRecommendItemViewBinder.ViewHolder).binding }
        // Only the last area has no divider. For example, two areas give an end divider on
        // "Station" and none on "Park".
        assertEquals(listOf("Station" to LinearLayout.SHOW_DIVIDER_END, "Park" to LinearLayout.SHOW_DIVIDER_NONE),
            areas.map { it.extName.text.toString() to it.root.showDividers })
        areas[0].root.performClick()
        // Clicking the first area passes its name, its latitude 1.5 and its type 3 to the
        // callback.
        assertEquals(listOf(Triple("Station", 1.5, 3)), navs.map { Triple(it.first!!.name, it.first!!.lat, it.second) })
        card.layoutMore.performClick()
        // "More" opens the heat-map page under the local server's base address.
        assertEquals(server.url("/driver/hotmap/index.html").toString(), shadowOf(activity).nextStartedActivity.dataString)
        assertEquals("hh_state_detect_hotmap_more_ck", Omega.getTrackedEvents().last().eventId)
    }
}
