/*
 * Robolectric tests for the dynamic-page setup done by KfDynamicHelper.init before every test: the
 * Hummer JS bridge, event tracking, and the Casper engine's handlers, render engines and script
 * loader. Bridge calls go by module name, an id and a method name with arguments, and reach app
 * services such as Apollo toggles, the login store, toasts, scheme routing and Omega tracking. The
 * Casper checks cover handler lookup by protocol, a fresh render engine per lookup, a
 * download-once script cache, query extraction for fragments and foreground and background
 * reporting. The toggle and login store are process-wide and reset after each test.
 */
package com.peltelin.driver.dynamic

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.didi.casper.core.loader.CACasperLoaderManger
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.sdk.business.api.countScreensFromNone
import com.didi.unifylogin.store.LoginStore
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.lorretro.libdynamic.hummer.init.HummerInitializer
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * An empty render engine, registered by name so the test can check that lookups create instances
 * of the registered class.
 */
class TestEngine : CARenderEngineProtocol

@RunWith(RobolectricTestRunner::class)
class DynamicPagesTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Runs before every test, so each one finds the bridge, handlers and loader already set
        // up.
        KfDynamicHelper.init(app)
    }

    @After
    fun reset() {
        Apollo.setToggle("kf_dynamic_test", false, emptyMap<String, Any>())
        LoginStore.getInstance().clear()
    }

    /**
     * The newest tracked event as a pair of id and attributes; last() throws if nothing has been
     * tracked.
     */
    private fun lastEvent() = Omega.getTrackedEvents().last().let { it.eventId to it.allAttrs }

    @Test
    fun jsBridgeCallsReachTheAppsBridgeDelegate() {
        val hummer = HummerInitializer.createContext()
        // The context must load exactly these three scripts, no more and no fewer.
        assertEquals(setOf("lib_dynamic.js", "HummerModule.js", "hummerx.js"), hummer.scripts.keys)
        Apollo.setToggle("kf_dynamic_test", true, mapOf("title" to "Hi"))
        // With the toggle on, getApollo returns true and getApolloStringParam returns the toggle's
        // title param.
        assertEquals(true, hummer.invoke("KFHummerBridge", 0, "getApollo", "kf_dynamic_test", false))
        assertEquals("Hi", hummer.invoke("KFHummerBridge", 0, "getApolloStringParam", "kf_dynamic_test", "title", "none"))
        LoginStore.getInstance().apply { uid = "d7"; phone = "138"; token = "t7" }
        // The user info comes back as a map of uid, phone and token read from the login store.
        assertEquals(mapOf("uid" to "d7", "phone" to "138", "token" to "t7"), hummer.invoke("KFHummerBridge", 0, "getUserInfo"))

        hummer.invoke("KFHummerBridge", 0, "onToastShow", 2.0, "Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // Scheme handling runs with a resumed activity in place; both an app scheme and an https
        // link end as a started intent carrying the link.
        Robolectric.buildActivity(Activity::class.java).setup()
        for (link in listOf("kfdriver://home", "https://help.example/a")) {
            hummer.invoke("KFHummerBridge", 0, "onHandleScheme", link)
            assertEquals(Uri.parse(link), shadowOf(app).nextStartedActivity.data)
        }
        hummer.invoke("KFHummerBridge", 0, "onEventTrack", "kf_dynamic_click", mapOf("id" to 1))
        // Only the id attribute is compared, so other attributes the event carries do not affect
        // the check.
        assertEquals("kf_dynamic_click" to 1, lastEvent().let { it.first to it.second["id"] })
    }

    @Test
    fun sampledEventsReachOmegaInFull() {
        // Even with 0f as the last argument the event is tracked, and its attributes equal exactly
        // the map given.
        TrackDelegate().trackSampleEvent("kf_dynamic_sample", mapOf("page" to "trip"), 0f)
        assertEquals("kf_dynamic_sample" to mapOf<String, Any>("page" to "trip"), lastEvent())
    }

    @Test
    fun casperGivesTheRegisteredHandlerAndAFreshEngineByName() {
        // The navigation handler is found by its protocol class.
        assertTrue(CACasperSDKEngine.handlerForProtocol(CACasperNavigationHandlerProtocol::class.java) is CACasperNavigationHandlerProtocol)
        CACasperSDKEngine.registerRenderEngine("test", TestEngine::class.java)
        val engine = CACasperSDKEngine.getRenderEngineInstance("test")
        assertTrue(engine is TestEngine)
        // Each lookup builds a new instance, so two lookups by the same name give different
        // objects.
        assertNotSame(engine, CACasperSDKEngine.getRenderEngineInstance("test"))
        // An unregistered name gives null rather than an exception.
        assertNull(CACasperSDKEngine.getRenderEngineInstance("none"))
    }

    @Test
    fun casperJsIsDownloadedOnceThenTakenFromTheCache() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("render()"))
        server.enqueue(MockResponse().setResponseCode(404))
        // MockWebServer starts itself on the first url call.
        val url = server.url("/card.js").toString()
        // loadJS is a suspend function; runBlocking waits for the downloaded file, whose content
        // is the response body.
        val file = runBlocking { CACasperLoaderManger.loadJS(url) }!!
        assertEquals("render()", file.readText())
        // The second load of the same URL returns the same file from the cache without a request.
        assertEquals(file, runBlocking { CACasperLoaderManger.loadJS(url) })
        // A 404 gives null instead of a file.
        assertNull(runBlocking { CACasperLoaderManger.loadJS(server.url("/gone.js").toString()) })
        // Two requests in all: card.js once and gone.js once, confirming the cache hit made none.
        assertEquals(2, server.requestCount)
        server.shutdown()
    }

    @Test
    fun navigationHandlerGivesTheFragmentsQueryAndContext() {
        val handler = CACasperSDKEngine.handlerForProtocol(CACasperNavigationHandlerProtocol::class.java) as CACasperNavigationHandlerProtocol
        // from=home%20page must come back percent-decoded as home page.
        val uri = "kfdriver://casper/page?order=42&from=home%20page"
        val pageContext = hashMapOf("page" to "trip")
        val fragment = Fragment().apply {
            arguments = Bundle().apply {
                putString("DRouter_request_build_uri", uri)
                putSerializable("CAPageContextKey", pageContext)
            }
        }
        // The result merges the decoded query params with the page context under its own key and
        // the full uri under origin_url.
        val expected = mapOf("order" to "42", "from" to "home page", "CAPageContextKey" to pageContext, "origin_url" to uri)
        assertEquals(expected, handler.queryInfoForFragment(fragment))
    }

    @Test
    fun appStateHandlerReportsForegroundAndBackground() {
        val handler = CACasperSDKEngine.handlerForProtocol(CACasperAppStateChangedHandlerProtocol::class.java) as CACasperAppStateChangedHandlerProtocol
        val states = mutableListOf<Boolean>()
        val listener: (Boolean) -> Unit = { states.add(it) }
        // Registered while a page is already open, it hears each move from then on.
        countScreensFromNone()
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // Registering reports nothing by itself; the list holds only moves that happen afterwards.
        handler.registerAppStateChangedListener(listener)
        // Stopping the only activity moves the app to the background (false), and starting it
        // again to the foreground (true).
        activity.stop()
        activity.start()
        handler.unRegisterAppStateChangedListener(listener)
        // After unregistering, this stop is not heard, so only two states are recorded.
        activity.stop()
        assertEquals(listOf(false, true), states)
    }
}
