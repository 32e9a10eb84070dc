/*
 * Robolectric tests for the location, map and safety start-up helpers, run against the LocalServer
 * rule's mock server. The location helper keeps a city-update provider whose interval and retry
 * count come from an Apollo toggle; once a location is reported it asks the server to
 * reverse-geocode it and stores the city in LocationService. The map and safety helpers then read
 * that city, the login store and the last location, so the last test initialises location first
 * and waits for the city before initialising the map.
 */
package com.peltelin.driver.app.third

import android.app.Application
import android.net.Uri
import com.didi.map.location.LocationSource
import com.didi.safety.god.manager.SafetyGod
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LocalServer
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapSugService
import com.didi.sdk.business.api.waitFor
import com.didi.unifylogin.store.LoginStore
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.AppConfig
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartUpHelpersTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    /**
     * The singleton the location helper fills; the tests read the last location and city from it.
     */
    private val location = LocationService.getInstance()

    @After
    fun stopServer() {
        // Login data is process-wide, so it is wiped after each test.
        LoginStore.getInstance().clear()
    }

    @Test
    fun cityUpdateIntervalAndRetriesFollowTheToggle() {
        // The provider is a private static field, read by reflection because it is not otherwise
        // reachable.
        val provider = LocationInitHelper::class.java.getDeclaredField("mCityUpdateProvider")
            .apply { isAccessible = true }.get(null) as LocationConfig.Callback.CityUpdateProvider
        val name = "hh_driver_update_city_id_config"
        // Without the toggle: 20 minutes, i.e. 1,200,000 ms, and 3 retries.
        assertEquals(listOf(20 * 60 * 1000L, 3L), listOf(provider.updateInterval, provider.maxRetryCount.toLong()))
        Apollo.setToggle(name, true, mapOf("time_interval" to 5, "retry_count" to 1))
        // time_interval is read in minutes: 5 becomes 300,000 ms, and retry_count 1 replaces the
        // default 3.
        assertEquals(listOf(5 * 60 * 1000L, 1L), listOf(provider.updateInterval, provider.maxRetryCount.toLong()))
        Apollo.setToggle(name, true, mapOf("time_interval" to 0))
        // A zero interval does not give 0 ms: the provider falls back to 15 seconds.
        assertEquals(15 * 1000L, provider.updateInterval)
        // Turned off so later tests see the defaults.
        Apollo.setToggle(name, false, emptyMap<String, Any>())
    }

    @Test
    fun reportedLocationIsReadAndItsCityIsAskedAgainAfterAFailure() {
        // The first reverse-geocode reply fails with 500 and the second succeeds, so the city is
        // only set if the helper asks again.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"city_id":7,"city_name":"Lyon"}}"""))
        LocationInitHelper.init(app)
        LocationSource.setLocation(45.5, 4.25)
        // The reported location is stored at once, before any city lookup finishes.
        assertEquals(4.25, location.lastLocation!!.longitude, 0.0)
        val path = "/biz-api/v1/driver/dGeoReverse/index?lat=45.5&lng=4.25"
        // Both requests carry the same lat and lng query, so the retry repeats the lookup
        // unchanged.
        assertEquals(path, server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(path, server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        waitFor { location.cityId == 7 }
        assertEquals(listOf(7, "Lyon"), listOf(location.cityId, location.cityName))
    }

    @Test
    fun mapAndSafetyHelpersHandTheDriverAndTheLocationOver() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"city_id":9,"city_name":"Nice"}}"""))
        // Must be set before MapInitHelper runs, since the driver info copies phone, uid and token
        // from the login store.
        LoginStore.getInstance().apply { phone = "138"; uid = "d1"; token = "t1" }
        LocationInitHelper.init(app)
        SafetyGodInitHelper.init(app)
        LocationSource.setLocation(43.5, 7.25)
        waitFor { location.cityName == "Nice" }

        MapInitHelper.init(app)
        val info = MapSugService.getInstance().driverInfo
        // The login token fills both the token and the ticket fields.
        assertEquals(listOf("t1", "d1", "138", "t1", "Nice"), listOf(info.token, info.driverId, info.driverPhoneNum, info.ticket, info.cityName))
        assertEquals(AppInfoService.getInstance().textCursorColor, info.textCursorColor)

        // The safety style depends on the build type: 1 in a debug build, 4 otherwise.
        assertEquals(if (AppConfig.isDebug()) 1 else 4, SafetyGod.getStyle())
        assertEquals(listOf(43.5, 7.25), listOf(SafetyGod.getMetrics().latitude, SafetyGod.getMetrics().longitude))
        SafetyGod.openUrl("https://help.example/safety")
        // openUrl starts an activity from the app context whose data is the given link.
        assertEquals(Uri.parse("https://help.example/safety"), shadowOf(app).nextStartedActivity.data)
    }
}
