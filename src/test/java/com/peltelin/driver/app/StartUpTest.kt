/*
 * Runs the driver application's onCreate against a MockWebServer to show that privacy consent
 * gates every startup helper. It also checks that an A/B toggle is stored for the next start, and
 * traces the Android 14 exit helper's chain of checks through its log lines. Toggles and the
 * online state are process-wide, so @After resets them. The server URL reaches the app through a
 * system property that is cleared in finally.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.didi.safety.god.manager.SafetyGod
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.MapSugService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.SecurityReportApi
import com.didi.sdk.business.api.StorageService
import com.didi.security.wireless.adapter.SecurityAdapter
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.upgrade.config.UpgradeConfig
import com.peltelin.driver.other.privacy.HandlePrivacyPermisSpUtil
import com.sdk.poibase.MapElementTracker
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.util.concurrent.TimeUnit
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateService
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.abtest.AppStartABTest
import com.peltelin.driver.app.compat.Android14ExitAppUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun resetToggles() {
        // Resets after each test so a toggle or online state left set cannot leak into the next
        // test.
        Apollo.setToggle(KILL_TOGGLE, false, emptyMap<String, Any>())
        OnlineStateService.getInstance().switchState(OnlineStateBusinessServiceProvider.Params.createDefault())
    }

    @Test
    fun theStartRunsEveryHelperOnceConsentIsGiven() {
        val server = MockWebServer()
        // One canned reply for each of the two requests expected; the request count checked at the
        // end proves there is no third.
        repeat(2) { server.enqueue(MockResponse().setBody("""{"errno":0}""")) }
        // url("") ends with "/", which is removed so the app's request paths can be appended.
        System.setProperty(RequestEnvService.SERVER_PROPERTY, server.url("").toString().removeSuffix("/"))
        val driverApp = app as HHDriverApplication
        try {
            // Without consent a start runs none of them.
            UpgradeConfig.defaultHost = ""
            driverApp.onCreate()
            // The host is still empty, showing the upgrade setup did not run before consent.
            assertEquals("", UpgradeConfig.defaultHost)
            // With consent stored, the second onCreate runs the helpers.
            HandlePrivacyPermisSpUtil.getInstance().setPrivacyAgreed(true)
            driverApp.onCreate()

            // Gathered as a set because the two requests may arrive in either order; each wait is
            // capped at 5 s.
            val asked = (1..2).map { server.takeRequest(5, TimeUnit.SECONDS)!!.path }.toSet()
            assertEquals(setOf("/biz-api/v1/driver/dGetConfig/index", "/biz-api/v1/getIndexGrayStyle"), asked)
            assertEquals(app.packageName, Apollo.requestParams()["package_name"])
            assertEquals(4, SafetyGod.getStyle())
            // The cursor colour has been copied from the app info into the map suggestion
            // service's driver info.
            assertEquals(AppInfoService.getInstance().textCursorColor, MapSugService.getInstance().driverInfo.textCursorColor)
            // A security report made after the start is kept; a tracked event carries its network type.
            ServiceLoader.load(SecurityReportApi::class.java).get().reportGrabOrder("o1")
            assertTrue(SecurityAdapter.getReports().last().endsWith(":o1"))
            val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            // The net_type attribute is expected to equal the type name, so the name is set
            // directly on the info object.
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
            MapElementTracker.getInstance().apply { reset(); reportMapElementShow() }
            assertEquals("WIFI", Omega.getTrackedEvents().last().allAttrs["net_type"])
            // Once: the config and the grey style were each asked for a single time.
            assertEquals(2, server.requestCount)
        } finally {
            System.clearProperty(RequestEnvService.SERVER_PROPERTY)
            server.shutdown()
        }
    }

    @Test
    fun appStartFlagFollowsTheToggleForTheNextStart() {
        // Reading the flag first initialises the object before the toggle flips. The flag for the
        // next start is then read back from the object's store.
        AppStartABTest.isNewTest
        Apollo.setToggle("hhdriver_app_process_start_exp", true, emptyMap<String, Any>())
        // The object and its store live as long as the process, which outlasts a test's app.
        val store = AppStartABTest::class.java.getDeclaredField("kvStore")
            .apply { isAccessible = true }.get(null) as StorageService.Store
        assertTrue(store.getBoolean("storage_key_sign_app_process_ab_test", false))
        // Turned off so later tests start with the toggle off.
        Apollo.setToggle("hhdriver_app_process_start_exp", false, emptyMap<String, Any>())
    }

    @Test
    fun android14ExitWaitsForToggleApiLevelTimeAndTheLastActivity() {
        // Records the home page entry time that the min_time check measures from.
        Android14ExitAppUtil.entryAppHome(app)

        // Toggle off.
        destroyAnother()
        // With the toggle off, the decision is logged as disallowed.
        assertTrue(decisions().contains("toggle disallow"))
        // The API level the experiment asks for is above this device's.
        Apollo.setToggle(KILL_TOGGLE, true, mapOf("api_level" to 99))
        destroyAnother()
        assertTrue(decisions().contains("sys api-level(99) version"))
        // Too soon after the home page opened.
        Apollo.setToggle(KILL_TOGGLE, true, mapOf("min_time" to 5000))
        destroyAnother()
        // 5000 ms has not yet passed since the home page entry, so the check is cancelled.
        assertTrue(decisions().last().startsWith("cancel for limit of minTime"))
        // Late enough, but a screen is still open: nothing is decided.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        // Counts the tag's log lines so the next step can show that none was added.
        val before = ShadowLog.getLogsForTag("ProcessKillDetectTask").size
        destroyAnother()
        assertEquals(before, ShadowLog.getLogsForTag("ProcessKillDetectTask").size)
        // While the driver is online nothing is checked.
        OnlineStateService.getInstance().switchState(OnlineStateBusinessServiceProvider.Params(true))
        Apollo.setToggle(KILL_TOGGLE, false, emptyMap<String, Any>())
        destroyAnother()
        // With the toggle off, a "toggle disallow" line was logged earlier, but none is logged
        // now. The online check therefore stops the chain before the toggle is read.
        assertEquals(before, ShadowLog.getLogsForTag("ProcessKillDetectTask").size)
    }

    /** Closes a screen while another one stays open on top. */
    private fun destroyAnother() {
        val other = Robolectric.buildActivity(Activity::class.java).setup()
        other.pause().stop()
        // This screen is never destroyed, so each call leaves one more activity alive.
        Robolectric.buildActivity(Activity::class.java).setup()
        other.destroy()
    }

    /**
     * The messages logged under the exit helper's tag, oldest first.
     */
    private fun decisions() = ShadowLog.getLogsForTag("ProcessKillDetectTask").map { it.msg }

    private companion object {
        const val KILL_TOGGLE = "kfdriver_auto_kill_process"
    }
}
