/*
 * Robolectric tests of tracking helpers, Apollo-driven configuration and the passport stores. Each
 * test sets up state through Apollo.setToggle, SharedPreferences or the login store, then checks
 * the effect in what Omega recorded, read back through lastEvents, or in the values the helpers
 * return.
 */
package com.didi.sdk.business

import android.content.Context
import com.didi.sdk.business.core.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.foundation.passport.PassportTrackUtil
import com.didi.sdk.foundation.passport.store.DriverInfoStore
import com.didi.sdk.foundation.passport.store.ImConfigStore
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BusinessHelpersTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun lastEvents(count: Int) = Omega.getTrackedEvents().takeLast(count).map { it.eventId to it.allAttrs }

    @Test
    fun trackingHelpersSendTheirEventsWithTheirAttributes() {
        AssistantWindowOmegaUtil.trackDockClick("home", "left")
        PassportTrackUtil.trackLogoutEvent(3)
        PassportTrackUtil.trackLogoutSucceedEvent()
        // The three events must come in call order; scene 3 arrives as the int 3 with a null
        // params, and the success event carries no attributes.
        assertEquals(listOf(
            "hh_dri_dock_ck" to mapOf("page" to "home", "dock_status" to "left"),
            "tech_kickoff_report" to mapOf("scene" to 3, "params" to null),
            "hh_driver_login_en" to emptyMap<String, Any>()), lastEvents(3))
    }

    @Test
    fun locationReportTrackUtilTracksEveryRunOfFailuresAtTheLimit() {
        Apollo.setToggle("kfdriver_mixing_err_report", true, mapOf("loc_report_err_count_down" to 2))
        val before = Omega.getTrackedEvents().size
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        LocationReportTrackUtil.resetLocReportErrCount()
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
        // Counted from before, the three empty-location failures, the reset and one exception
        // failure add just one event in all.
        assertEquals(1, Omega.getTrackedEvents().size - before)
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
        // The second exception failure since the reset adds an event whose err_type is 2.
        assertEquals(listOf("tech_loc_report_fail" to mapOf("err_type" to 2)), lastEvents(1))
        Apollo.setToggle("kfdriver_mixing_err_report", false, emptyMap<String, Any>())
        repeat(4) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        // With the toggle off, four more failures add nothing, so the total stays at two.
        assertEquals(2, Omega.getTrackedEvents().size - before)
    }

    @Test
    fun broadCacheTogglesConfigureTheCache() {
        Apollo.setToggle("kfdriver_broadorder_cache", true, emptyMap<String, Any>())
        // With no cache_expire_time_second parameter the expiry is 3600000 ms, one hour; a value
        // of 10 gives 10000 ms, so seconds are multiplied by 1000.
        assertEquals(3600_000L, BroadCacheApollo.getCacheExpireTimeMs())
        Apollo.setToggle("kfdriver_broadorder_cache", true, mapOf("cache_expire_time_second" to 10))
        assertEquals(10_000L, BroadCacheApollo.getCacheExpireTimeMs())
        val heard = mutableListOf<Boolean>()
        BroadCacheFixApollo.registerToggleChangeListener(object : BroadCacheFixApollo.IToggleChangeListener {
            override fun onLocationReportChanged(allow: Boolean) {
                heard.add(allow)
            }
        })
        Apollo.setToggle("kfdriver_broadorder_cache_fix", true, mapOf("allow_check_when_location_report" to 1, "allow_clear_when_memory_expired" to 1))
        // Turning the fix toggle on with allow_check_when_location_report at 1 calls the listener
        // once, with true.
        assertEquals(listOf(true), heard)
        assertTrue(BroadCacheFixApollo.allowClearWhenMemoryExpired())
        // No parameter given to the toggle turns this one on.
        assertFalse(BroadCacheFixApollo.allowClearWhenGlobalPushResult())
    }

    @Test
    fun reqRetryManagerRetriesAsOftenAsItsToggleSays() {
        val manager = ReqRetryManager("retry_apollo", "times")
        // Without the toggle, no retry is allowed; with times at 2, needRetry is true after one
        // retry and false after the second, retryFinish starts the count again, and turning the
        // toggle off forbids retries whatever the count.
        assertFalse(manager.needRetry())
        Apollo.setToggle("retry_apollo", true, mapOf("times" to 2))
        manager.retry()
        assertTrue(manager.needRetry())
        manager.retry()
        assertFalse(manager.needRetry())
        manager.retryFinish()
        assertTrue(manager.needRetry())
        Apollo.setToggle("retry_apollo", false, mapOf("times" to 2))
        assertFalse(manager.needRetry())
    }

    @Test
    fun passportStoresReadTheDriverProfile() {
        // commit writes the values synchronously, before the stores read them.
        app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit().putInt(DriverInfoStore.ROLE_KEY, 3).commit()
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit()
            .putString("driver_phone", "138").putString("new_driver_id", "42").commit()
        LoginApi.getStore().uid = "u1"
        val driver = DriverInfoStore.getInstance(app)
        assertEquals(3, driver.role)
        driver.clearAll()
        assertEquals(DriverInfoStore.DEFAULT_ROLE, driver.role)
        val im = ImConfigStore.getInstance(app)
        // The phone comes from the imconfig file, while accountUid comes from the LoginApi store's
        // uid.
        assertEquals(listOf("138", "u1"), listOf(im.driverPhone, im.accountUid))
        // The id is stored as the text 42 and read back as the Long 42.
        assertEquals(42L, im.driverIdLong)
    }
}
