/*
 * Robolectric tests of the home page in MainActivity and of HomeRepository, served by a dispatcher
 * that answers each request from a map keyed by the last segment of its path. Tests fill that map,
 * open MainActivity, and wait until the home list has bound every row, then read the rows' views
 * or click them and check the intent the app starts. A reload goes through HomeRepository.request
 * and hands the result to the activity as the repository callback would, so the same list is
 * rebound with new data. Further tests check that home requests run one after another and which
 * pages the gray style applies to.
 */
package com.peltelin.driver.home

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LocalServer
import com.didi.sdk.business.api.waitFor
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.gray.GrayStyleManager
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.util.TrackingUtil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    /**
     * Canned bodies by endpoint name, e.g. getHomePageInfo; it is read on the server's thread, so
     * tests set an entry before the request it answers.
     */
    private val answers = HashMap<String, String>()

    @Before
    fun pointTheAppAtTheServer() {
        // A dispatcher rather than a queue, so any number of requests in any order get an answer;
        // unknown endpoints get {}.
        server.dispatcher = object : Dispatcher() {
            // encodedPath has no query, so /biz-api/v1/driver/getMsgBoxInfo?tab=0 is looked up as
            // getMsgBoxInfo.
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(answers[request.requestUrl!!.encodedPath.substringAfterLast('/')] ?: "{}")
        }
    }

    /** Opens the home page on the given home data and waits until its rows are laid out. */
    private fun openHome(homeData: String): RecyclerView {
        answers["getHomePageInfo"] = homeData
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.home_list)
        // Waits until the adapter has rows and every one has a child view, so
        // findViewHolderForAdapterPosition finds each row.
        assertTrue("timed out", waitFor { list.adapter!!.itemCount > 0 && list.childCount == list.adapter!!.itemCount })
        return list
    }

    private fun reload(list: RecyclerView, homeData: String) {
        answers["getHomePageInfo"] = homeData
        val finished = ArrayList<HomePageInfo>()
        HomeRepository.request(object : HomeRepository.Callback {
            // Hands the result to the activity directly, so the list on screen is rebound with the
            // new data.
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                (list.context as MainActivity).onRequestFinish(homePageInfo)
                finished.add(homePageInfo)
            }
        })
        // Done once the callback has run and no layout is pending, so the rows show the new data.
        assertTrue("timed out", waitFor { finished.isNotEmpty() && !list.isLayoutRequested })
    }

    /**
     * Throws a NullPointerException if the row at that position is not laid out.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()

    @Test
    fun homePageShowsTheHeaderTheWeakMessagesAndThePlatformRulesOfTheHomeData() {
        val list = openHome("""{"errno":0,"header":{"name":"Li Wei"},
            "msgs":[{"title":"Notice","text":"Roads close at 9","bottom":{"text":"Details","url":"https://help.example/roads"}}],
            "serv_info":{"title":"Platform rules","url":"https://help.example/rules"}}""")
        assertEquals("/biz-api/v1/driver/getHomePageInfo", server.takeRequest().path)
        // Header, one weak message and the platform rules give three rows.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Li Wei", text(row(list, 0), R.id.home_header_name))
        assertEquals(listOf("Notice", "Roads close at 9", "Details"),
            listOf(R.id.motorcade_title, R.id.motorcade_content, R.id.click_txt).map { text(row(list, 1), it) })
        assertEquals("Platform rules", (row(list, 2) as HomePlatformRulesView).text.toString())
    }

    @Test
    fun homeDataWithNothingOrAnErrorShowsTheEmptyTips() {
        val list = openHome("""{"errno":0}""")
        // Data with no sections gives a single row holding the empty tips text.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(app.getString(R.string.hh_main_home_empty_tips), (row(list, 0) as TextView).text.toString())
        // A non-zero errno is shown as empty even though a header is present.
        reload(list, """{"errno":10001,"header":{"name":"Li Wei"}}""")
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(app.getString(R.string.hh_main_home_empty_tips), (row(list, 0) as TextView).text.toString())
    }

    @Test
    fun weakMessageLinkOpensItsUrlAndTheCardOpensTheMessageBox() {
        val list = openHome("""{"msgs":[{"title":"Notice","text":"No link"}]}""")
        // Without a bottom part the message link is hidden.
        assertEquals(View.GONE, row(list, 0).requireViewById<View>(R.id.click_txt).visibility)
        // The same row shows the next message's link again.
        reload(list, """{"msgs":[{"title":"Notice","text":"Roads","bottom":{"text":"Details","url":"https://help.example/roads"}}]}""")
        val card = row(list, 0)
        val link = card.requireViewById<View>(R.id.click_txt)
        // The reused row must show the link again once its message has a bottom part.
        assertEquals(View.VISIBLE, link.visibility)

        // The link opens its url in a view intent, while a click elsewhere on the card opens
        // MsgBoxActivity.
        link.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://help.example/roads", opened.dataString)
        card.performClick()
        assertEquals(MsgBoxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun rewardHeaderSeeAllOpensItsUrlWithParams() {
        val list = openHome("""{"reward":{"head":{"title":"Points","jump_text":"See all","jump_url":"https://reward.example/list?a=1"}}}""")
        val header = row(list, 0)
        assertEquals("Points", text(header, R.id.tv_title))
        header.requireViewById<View>(R.id.tv_all).performClick()
        // The jump url keeps its own query and gets fr=1 appended; the click is also tracked.
        assertEquals("https://reward.example/list?a=1&fr=1", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(TrackingUtil.EVENT_REWARD_LIST_MORE_CLICK, Omega.getTrackedEvents().last().eventId)
    }

    @Test
    fun aSecondHomeRequestStartsAfterTheRunningOneFinishes() {
        answers["getHomePageInfo"] = """{"header":{"name":"Li Wei"}}"""
        val names = ArrayList<String?>()
        val callback = object : HomeRepository.Callback {
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                names.add(homePageInfo.header?.name)
            }
        }
        HomeRepository.request(callback)
        // Sent while the first is still running, so it must wait: the server sees one request
        // within 300 ms and the second only after the first callback.
        HomeRepository.request(callback)
        assertEquals("/biz-api/v1/driver/getHomePageInfo", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        assertTrue("timed out", waitFor { names.size == 1 })
        assertEquals("/biz-api/v1/driver/getHomePageInfo", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertTrue("timed out", waitFor { names.size == 2 })
        // Both finish with the same data, since the answer map did not change between them.
        assertEquals(listOf("Li Wei", "Li Wei"), names)
    }

    @Test
    fun grayStyleGreysOnlyThePagesOutsideTheWhiteList() {
        answers["getIndexGrayStyle"] = """{"errno":0,"data":{"gray_style":true}}"""
        // A page already in front before GrayStyleManager.init, to check that it is greyed once
        // the answer arrives and not only pages created later.
        val front = Robolectric.buildActivity(MsgBoxActivity::class.java).setup().get()
        GrayStyleManager.init(app)
        // The box asks for its messages too.
        assertEquals(setOf("/biz-api/v1/driver/getMsgBoxInfo?tab=0", "/biz-api/v1/getIndexGrayStyle"),
            (1..2).map { server.takeRequest(5, TimeUnit.SECONDS)!!.path }.toSet())
        // A greyed page gets a hardware layer on its decor view.
        assertTrue("timed out", waitFor { front.window.decorView.layerType == View.LAYER_TYPE_HARDWARE })
        val msgBox = Robolectric.buildActivity(MsgBoxActivity::class.java).setup().get()
        // A page created after the answer is greyed at once.
        assertEquals(View.LAYER_TYPE_HARDWARE, msgBox.window.decorView.layerType)
        // The home page is in the white list.
        val home = openHome("{}").context as MainActivity
        assertEquals(View.LAYER_TYPE_NONE, home.window.decorView.layerType)

        // Once disabled, no page is drawn grey.
        GrayStyleManager.onGrayStyleDisabled()
        val later = Robolectric.buildActivity(MsgBoxActivity::class.java).setup().get()
        assertEquals(View.LAYER_TYPE_NONE, later.window.decorView.layerType)
    }
}
