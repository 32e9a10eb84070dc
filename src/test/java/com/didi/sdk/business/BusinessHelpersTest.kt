package com.didi.sdk.business

import android.content.Context
import android.os.Build
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.waitFor
import com.didi.sdk.business.core.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.business.core.msg.util.HHMsgOmegaUtil
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.seventyeightrforrqrtz.PassportTrackUtil
import com.didi.sdk.foundation.passport.store.DriverInfoStore
import com.didi.sdk.foundation.passport.store.ImConfigStore
import com.didi.sdk.foundation.push.didi.util.PushIdleActionApollo
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.msg.msgbox.util.MsgBoxTracker
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.smartcall.SmartCallingBiz
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BusinessHelpersTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    private fun lastEvents(count: Int) = Omega.getTrackedEvents().takeLast(count).map { it.eventId to it.allAttrs }

    @Test
    fun trackingHelpersSendTheirEventsWithTheirAttributes() {
        AssistantWindowOmegaUtil.trackDockCheck("home", "left")
        HHMsgOmegaUtil.reportMsgItemSwitch(null, "card")
        PassportTrackUtil.trackLogoutEvent(3)
        PassportTrackUtil.trackLogoutSucceedEvent()
        assertEquals(listOf(
            "hh_dri_dock_ck" to mapOf("page" to "home", "dock_status" to "left"),
            "hh_msg_item_sw" to mapOf("statistics_content" to "card"),
            "tech_kickoff_report" to mapOf("scene" to 3, "params" to null),
            "hh_driver_login_en" to emptyMap<String, Any>()), lastEvents(4))
    }

    @Test
    fun locationReportTrackUtilTracksEveryRunOfFailuresAtTheLimit() {
        Apollo.setToggle("kfdriver_mixing_err_report", true, mapOf("loc_report_err_count_down" to 2))
        val before = Omega.getTrackedEvents().size
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        LocationReportTrackUtil.resetLocReportErrCount()
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
        assertEquals(1, Omega.getTrackedEvents().size - before)
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
        assertEquals(listOf("tech_loc_report_fail" to mapOf("err_type" to 2)), lastEvents(1))
        Apollo.setToggle("kfdriver_mixing_err_report", false, emptyMap<String, Any>())
        repeat(4) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(2, Omega.getTrackedEvents().size - before)
    }

    @Test
    fun broadCacheTogglesConfigureTheCache() {
        Apollo.setToggle("kfdriver_broadorder_cache", true, emptyMap<String, Any>())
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
        assertEquals(listOf(true), heard)
        assertTrue(BroadCacheFixApollo.allowClearWhenMemoryExpired())
        assertFalse(BroadCacheFixApollo.allowClearWhenGlobalPushResult())
    }

    @Test
    fun pushIdleActionIsAllowedOnWhitelistedDevices() {
        Apollo.setToggle("kfdriver_push_idle_action", true, mapOf("white_brands" to "all", "white_models" to "x," + Build.MODEL, "back_time_ms" to 800))
        assertTrue(PushIdleActionApollo.isAllowed())
        assertEquals(800, PushIdleActionApollo.getBackTimeMs())
        Apollo.setToggle("kfdriver_push_idle_action", true, mapOf("white_brands" to "all", "white_models" to "x"))
        assertFalse(PushIdleActionApollo.isAllowed())
        assertEquals(5000, PushIdleActionApollo.getBackTimeMs())
        Apollo.setToggle("kfdriver_push_idle_action", false, mapOf("white_brands" to "all", "white_models" to "all"))
        assertFalse(PushIdleActionApollo.isAllowed())
    }

    @Test
    fun reqRetryManagerRetriesAsOftenAsItsToggleSays() {
        val manager = ReqRetryManager("retry_apollo", "times")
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
        app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit().putInt(DriverInfoStore.ROLE_KEY, 3).commit()
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit()
            .putString("driver_phone", "138").putString("new_driver_id", "42").commit()
        LoginApi.getStore().uid = "u1"
        val driver = DriverInfoStore.getInstance(app)
        assertEquals(3, driver.role)
        driver.clearAll()
        assertEquals(DriverInfoStore.DEFAULT_ROLE, driver.role)
        val im = ImConfigStore.getInstance(app)
        assertEquals(listOf("138", "u1"), listOf(im.driverPhone, im.accountUid))
        assertEquals(42L, im.driverIdLong)
    }

    @Test
    fun smartCallingBizUploadsTheCallStatus() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        System.setProperty(RequestEnvService.SERVER_PROPERTY, server.url("").toString().removeSuffix("/"))
        val errnos = mutableListOf<Int>()
        SmartCallingBiz.uploadCallStatus("p1", 2, 1, "o1", object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                errnos.add(response!!.errno)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                errnos.add(response!!.errno)
            }
        })
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        System.clearProperty(RequestEnvService.SERVER_PROPERTY)
        assertEquals("/biz-api/v1/driver/dUploadCallStatus?oid=o1&phone_id=p1&phone_type=2&status=1", request.path)
        waitFor { errnos.isNotEmpty() }
        assertEquals(listOf(0), errnos)
        server.shutdown()
    }

    @Test
    fun msgBoxTrackerLogsWhatItIsGiven() {
        MsgBoxTracker.trackBox("3")
        MsgBoxTracker.trackDmc("x")
        assertEquals(listOf("msgboxlist: BOX:3", "homepageDMC: DMC:x"), ShadowLog.getLogsForTag("ApiLogger").map { it.msg }.takeLast(2))
    }
}
