/*
 * Checks the foundation services the business code relies on: toggles, network requests and
 * privacy filtering, config fetch, ad tracking, storage and security reporting from the service
 * loader, and the map helpers. Toggles are set through Apollo, and requests go to a local server,
 * one queued response per request. Several services are process-wide singletons, so tests read
 * only the events or reports they add, and they undo the settings they change.
 */
package com.didi.sdk.foundation

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import com.didi.common.map.MapVendor
import com.didi.common.util.MapVendorUtils
import com.didi.sdk.business.api.LocalServer
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.SecurityReportApi
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.waitFor
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.apollo.core.GlobalParamsRequestHandler
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.NetRequestService
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.PrivacyParamsApollo
import com.didi.sdk.foundation.net.removePrivacyHeader
import com.didi.sdk.foundation.storage.StorageServiceImpl
import com.didi.security.wireless.adapter.SecurityAdapter
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.splash.api.AdTrackHelper
import com.sdk.poibase.MapElementTracker
import com.sdk.poibase.PoiToggles
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoreServicesTest {

    /**
     * Read on each use, so it is always the current test's application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun toggleIsReadAndItsListenerHearsChanges() {
        Apollo.setToggle("kfdriver_privacy_remove_params", true, mapOf("allow_new_privacy" to 0))
        assertFalse(PrivacyParamsApollo.allowNewPrivacy())
        Apollo.setToggle("kfdriver_privacy_remove_params", true, mapOf("allow_new_privacy" to 1))
        assertTrue(PrivacyParamsApollo.allowNewPrivacy())
        val toggle = ToggleServiceLocator.getInstance().getToggle("kfdriver_privacy_remove_params")
        // The toggle stores allow_new_privacy as the number 1. Asked with a String default,
        // getParam answers the default here.
        assertEquals("x", toggle.experiment.getParam("allow_new_privacy", "x"))
        // A toggle that was never set is not allowed.
        assertFalse(ToggleServiceLocator.getInstance().getToggle("never_set").allow())
    }

    @Test
    fun globalParamsRequestHandlerAddsItsParamsToEveryToggleRequest() {
        var city = "1"
        // The handler calls the lambda on every request, so a change to city shows up in the next
        // parameters.
        Apollo.setRequestHandler(GlobalParamsRequestHandler { mapOf("city" to city) })
        assertEquals(mapOf("city" to "1"), Apollo.requestParams())
        city = "2"
        assertEquals(mapOf("city" to "2"), Apollo.requestParams())
    }

    /**
     * The response's data field carries the parsed data string.
     */
    class Result : BaseNetResponse() {
        var data: String? = null
    }

    @Test
    fun netLayerParsesTheResponseAndHandsOnHttpErrors() {
        // The two queued responses answer the two requests in order: a success, then HTTP 500.
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"ok","data":"d"}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val results = mutableListOf<Any?>()
        val callback = object : NetRequestCallback<Result> {
            override fun onReceiveResponse(url: String?, response: Result?) {
                results.add(response?.data)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                results.add(response?.errno)
            }
        }
        val request = NetRequest.Builder().url(RequestEnvService.getInstance().driverBaseUrl)
            .path("/dStatus").param("a", 1).param("none", null).build()
        NetRequestService.getInstance().sendRequest(request, callback)
        waitFor { results.size == 1 }
        // The driver base address maps to /biz-api/v1/driver on the local server.
        assertEquals("/biz-api/v1/driver/dStatus?a=1", server.takeRequest().path)
        NetRequestService.getInstance().sendRequest(request, callback)
        waitFor { results.size == 2 }
        // The HTTP 500 reaches onReceiveError as the response's errno.
        assertEquals(listOf<Any?>("d", 500), results)
    }

    @Test
    fun privacyParamFilterStripsTheConfiguredHeadersAndParams() {
        // The filter applies only to URLs containing /secret. There it removes the imei header and
        // the phone parameter.
        NetRequestManager.get().removePrivacyConfig = NetRequestManager.RemovePrivacyConfig(object : NetRequestManager.PrivacyFilter {
            override fun matchesHeaderUrl(url: String) = url.contains("/secret")
            override fun shouldRemoveHeader(key: String, url: String) = key == "imei"
            override fun matchesParamUrl(url: String) = url.contains("/secret")
            override fun shouldRemoveParam(key: String, url: String) = key == "phone"
        })
        Apollo.setToggle("kfdriver_privacy_remove_params", true, mapOf("allow_new_privacy" to 1))
        val headers = mutableMapOf<String, Any?>("imei" to "1", "ua" to "x")
        // A matching URL gets a new map without the imei entry.
        assertEquals(mapOf("ua" to "x"), headers.removePrivacyHeader("https://h/secret"))
        // A URL that does not match gets the very same map back.
        assertSame(headers, headers.removePrivacyHeader("https://h/open"))
        server.enqueue(MockResponse().setBody("{}"))
        NetRequestService.getInstance().sendRequest<Any>(NetRequest.Builder().url(server.url("/secret").toString())
            .requestType(NetRequestType.POST).param("phone", "138").param("oid", "o1").build(), null)
        // The phone parameter is stripped from the POST body, leaving only oid.
        assertEquals("oid=o1", server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        // With allow_new_privacy off, filtering stops even for a matching URL.
        Apollo.setToggle("kfdriver_privacy_remove_params", true, mapOf("allow_new_privacy" to 0))
        assertSame(headers, headers.removePrivacyHeader("https://h/secret"))
        // NetRequestManager is shared, so the config is removed for later tests.
        NetRequestManager.get().removePrivacyConfig = null
    }

    @Test
    fun bizServerConfigBizFetchesTheConfigString() {
        // The stored phone is sent as a query parameter with the config request.
        LoginApi.getStore().phone = "13800000000"
        server.enqueue(MockResponse().setBody("cfg"))
        val done = CountDownLatch(1)
        var body: String? = null
        BizServerConfigBiz.doGetConfig(server.url("/").toString(), "getConfig", object : NetRequestCallback<String> {
            override fun onReceiveResponse(url: String?, response: String?) {
                body = response
                done.countDown()
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) = done.countDown()
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("cfg", body)
        // The request reached the server path named by the method argument.
        val url = server.takeRequest().requestUrl!!
        assertEquals("/getConfig", url.encodedPath)
        // Besides the phone, fixed version, app type and OS type values are sent.
        assertEquals(listOf("0.1", "1", "1", "13800000000"),
            listOf("version", "apptype", "ostype", "phone").map { url.queryParameter(it) })
    }

    @Test
    fun adTrackHelperSendsEachTrackUrlOnce() {
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        // The empty URL is skipped, and each of the other two is sent once as a POST.
        AdTrackHelper.doSendReq(arrayListOf(server.url("/a").toString(), "", server.url("/b").toString()))
        val sent = (1..2).map { server.takeRequest(5, TimeUnit.SECONDS)!!.let { "${it.method} ${it.path}" } }
        // Sorting makes the check independent of the order in which the two requests arrive.
        assertEquals(listOf("POST /a", "POST /b"), sent.sorted())
        // No third request arrives within 300 ms, so nothing is sent twice or for the empty entry.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun storageServiceFromTheLoaderStoresAndReadsBack() {
        // The loader answers StorageService with StorageServiceImpl.
        val storage = ServiceLoader.load(StorageService::class.java).get()
        assertTrue(storage is StorageServiceImpl)
        storage.openStore("prefs").putBoolean("k", true)
        // A store created under the same name reads what the opened one wrote.
        assertTrue(storage.createStore("prefs").getBoolean("k", false))
        // A store under another name does not see the key.
        assertFalse(storage.openStore("other", true).getBoolean("k", false))
    }

    @Test
    fun securityReportServiceReportsThroughItsStandIn() {
        val security = ServiceLoader.load(SecurityReportApi::class.java).get()
        security.init(RuntimeEnvironment.getApplication())
        security.reportGrabOrder("o1")
        security.reportStopCharge("o2")
        // Reports collect across tests, so only the last two are compared. Each is the event name
        // and the order id.
        assertEquals(listOf("event_grab_order:o1", "event_stop_charge:o2"), SecurityAdapter.getReports().takeLast(2))
    }

    /**
     * getApplicationContext returns the wrapper itself, so code that reads the package name from
     * the application context sees the given name.
     */
    private fun contextOf(packageName: String): Context = object : ContextWrapper(app) {
        override fun getApplicationContext() = this
        override fun getPackageName() = packageName
    }

    @Test
    fun mapVendorUtilsPicksTheVendor() {
        // As asserted: without the new-map toggle, this package and DMAP_ONLY give DIDI.
        assertEquals(MapVendor.DIDI, MapVendorUtils.chooseMapVendor(MapVendor.DMAP_ONLY, contextOf("com.huaxiaozhu.rider")))
        Apollo.setToggle("didimap_android_new_map_type_toggle", true, emptyMap<String, Any>())
        // With the new-map toggle on, this package gets TENCENT.
        assertEquals(MapVendor.TENCENT, MapVendorUtils.chooseMapVendor(MapVendor.DIDI, contextOf("com.huaxiaozhu.driver")))
        // This package gets GOOGLE.
        assertEquals(MapVendor.GOOGLE, MapVendorUtils.chooseMapVendor(MapVendor.DIDI, contextOf("com.didiglobal.rider")))
        // An unknown package keeps DIDI.
        assertEquals(MapVendor.DIDI, MapVendorUtils.chooseMapVendor(MapVendor.DIDI, contextOf("com.other")))
    }

    @Test
    fun mapElementTrackerReportsTheLaunchMilestonesOnce() {
        val tracker = MapElementTracker.getInstance()
        // The tracker is a singleton, so it is reset before milestones are recorded.
        tracker.reset()
        tracker.recordAppLaunch("cold")
        tracker.recordMapCreate()
        val before = Omega.getTrackedEvents().size
        tracker.reportMapElementShow()
        // Reporting twice still yields one event.
        tracker.reportMapElementShow()
        val events = Omega.getTrackedEvents().drop(before)
        assertEquals(listOf("map_element_show_time"), events.map { it.eventId })
        assertEquals("cold", events[0].allAttrs[MapElementTracker.appLaunchType])
        assertTrue(events[0].allAttrs[MapElementTracker.mapCreateTime] is Long)
        // The location's first-show time was never recorded, so it is reported as -1.
        assertEquals(-1, events[0].allAttrs[MapElementTracker.locFirstShowTime])
    }

    @Test
    fun poiTogglesAnswerFromToggles() {
        // With plan 0, allowance is decided by the comma-separated uid list.
        Apollo.setToggle("map_poi_database_no_encrypt", true, mapOf("uid" to "abc,def", "plan" to 0))
        assertTrue(PoiToggles.isPoiDatabaseAllowed("def"))
        assertFalse(PoiToggles.isPoiDatabaseAllowed("xyz"))
        // With plan 1, allowance is decided by the device model, so the uid no longer matters.
        Apollo.setToggle("map_poi_database_no_encrypt", true, mapOf("model_type" to Build.MODEL, "plan" to 1))
        // The model matches the device, so even a null uid is allowed.
        assertTrue(PoiToggles.isPoiDatabaseAllowed(null))
        Apollo.setToggle("map_log_enable_switcher_2", true, emptyMap<String, Any>())
        // The map log switch follows its own toggle.
        assertTrue(PoiToggles.isMapLogEnabled())
    }
}
