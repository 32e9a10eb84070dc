package com.peltelin.driver.app

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.StorageService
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun resetToggles() {
        Apollo.setToggle(KILL_TOGGLE, false, emptyMap<String, Any>())
        OnlineStateService.getInstance().switchState(OnlineStateBusinessServiceProvider.Params.createDefault())
    }

    @Test
    fun appStartFlagFollowsTheToggleForTheNextStart() {
        AppStartABTest.isNewTest
        Apollo.setToggle("hhdriver_app_process_start_exp", true, emptyMap<String, Any>())
        // The object and its store live as long as the process, which outlasts a test's app.
        val store = AppStartABTest::class.java.getDeclaredField("kvStore")
            .apply { isAccessible = true }.get(null) as StorageService.Store
        assertTrue(store.getBoolean("storage_key_sign_app_process_ab_test", false))
    }

    @Test
    fun android14ExitWaitsForToggleApiLevelTimeAndTheLastActivity() {
        Android14ExitAppUtil.entryAppHome(app)

        // Toggle off.
        destroyAnother()
        assertTrue(decisions().contains("toggle disallow"))
        // The API level the experiment asks for is above this device's.
        Apollo.setToggle(KILL_TOGGLE, true, mapOf("api_level" to 99))
        destroyAnother()
        assertTrue(decisions().contains("sys api-level(99) version"))
        // Too soon after the home page opened.
        Apollo.setToggle(KILL_TOGGLE, true, mapOf("min_time" to 5000))
        destroyAnother()
        assertTrue(decisions().last().startsWith("cancel for limit of minTime"))
        // Late enough, but a screen is still open: nothing is decided.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        val before = ShadowLog.getLogsForTag("ProcessKillDetectTask").size
        destroyAnother()
        assertEquals(before, ShadowLog.getLogsForTag("ProcessKillDetectTask").size)
        // While the driver is online nothing is checked.
        OnlineStateService.getInstance().switchState(OnlineStateBusinessServiceProvider.Params(true))
        Apollo.setToggle(KILL_TOGGLE, false, emptyMap<String, Any>())
        destroyAnother()
        assertEquals(before, ShadowLog.getLogsForTag("ProcessKillDetectTask").size)
    }

    /** Closes a screen while another one stays open on top. */
    private fun destroyAnother() {
        val other = Robolectric.buildActivity(Activity::class.java).setup()
        other.pause().stop()
        Robolectric.buildActivity(Activity::class.java).setup()
        other.destroy()
    }

    private fun decisions() = ShadowLog.getLogsForTag("ProcessKillDetectTask").map { it.msg }

    private companion object {
        const val KILL_TOGGLE = "kfdriver_auto_kill_process"
    }
}
