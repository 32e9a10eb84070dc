/*
 * Robolectric tests that call each init helper on the test Application and then read back the
 * state it left in the SDK singletons: the fetched config, the crash handler chain, and the
 * settings handed to the Prism, pay and upgrade SDKs. The helpers are driven only through their
 * init entry points, so each test checks outcomes rather than calls. The singletons outlive a
 * test, so tests that change process-wide state (a system property, the default uncaught-exception
 * handler) restore it in finally blocks.
 */
package com.peltelin.driver.app.third

import android.app.Activity
import android.app.Application
import android.util.Log
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.PaySdk
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.UpgradeSdk
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.business.api.waitFor
import com.didichuxing.upgrade.config.UpgradeConfig
import com.peltelin.driver.app.AppConfig
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.util.AppUtil
import com.xiaojuchefu.prism.tool.Prism
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InitHelpersTest {

    /**
     * A getter rather than a stored value, so each access reads Robolectric's current Application
     * instead of one captured when the test object was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun configServiceFetchesTheConfigFromTheServerAndKeepsIt() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"a":1}}"""))
        server.start()
        System.setProperty(RequestEnvService.SERVER_PROPERTY, server.url("").toString().removeSuffix("/"))
        try {
            ConfigInitHelper.init(app)
            // takeRequest blocks until a request arrives, so this checks that the first call init
            // made was dGetConfig.
            assertEquals("/biz-api/v1/driver/dGetConfig/index", server.takeRequest().path)
            // The response is handled off the test thread, so the test polls until the service
            // holds a value; the stored config is the whole response body, not only its data
            // field.
            waitFor { ConfigService.getInstance().config != null }
            assertEquals("""{"errno":0,"data":{"a":1}}""", ConfigService.getInstance().config)
        } finally {
            // Cleared even when an assertion fails, so later tests do not keep pointing at a
            // server that is shut down.
            System.clearProperty(RequestEnvService.SERVER_PROPERTY)
            server.shutdown()
        }
    }

    @Test
    fun uncaughtCrashIsLoggedWithTheCrashMessageAndHandedOn() {
        val handedOn = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Installed before init so the helper finds it as the current handler, which lets the test
        // see whether the crash is passed on.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn.add(e) }
        try {
            LogInitHelper.init(app)
            val crash = IllegalStateException("boom")
            // Calls whatever handler init installed; the checks below expect it to log the crash
            // and then delegate to the recording handler.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            // The assertion below expects only the crash line under the ApiLogger tag, so this
            // debug call must produce no entry.
            ApiLogger.getInstance().debug("hidden in a release build")
            val logs = ShadowLog.getLogsForTag("ApiLogger")
            assertEquals(listOf(AppUtil.createCrashMessage(app, crash)), logs.map { it.msg })
            assertEquals(Log.ERROR, logs[0].type)
            assertEquals(listOf<Throwable>(crash), handedOn)
        } finally {
            // Restored so later tests do not have their crashes captured by this test's list.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun prismPayAndUpgradeHelpersHandTheirSettingsToTheSdks() {
        PrismInitHelper.init(app)
        assertEquals(app.packageName, Prism.getPackageName())
        assertEquals(RequestEnvService.getInstance().omegaHost, Prism.getOmegaHost())
        assertSame(app, Prism.getApplication())

        PayInitHelper.init(app)
        val pay = PaySdk.getInstance().payConfig
        assertEquals(AppConfig.getChannel(), pay.appKey)
        // The pay app id wraps the app version in fixed text, e.g. version 1.2.0 gives
        // 101-1.2.0-001.
        assertEquals("101-" + AppInfoService.getInstance().appVersion + "-001", pay.appId)
        assertEquals(RequestEnvService.getInstance().payHost, pay.payHost)
        assertEquals(2, pay.envType)

        UpgradeInitHelper.init(app)
        assertEquals(UpgradeInitHelper.API_HOST, UpgradeConfig.defaultHost)
        val dialogs = UpgradeManager.getInstance().config.customLoadingDialogFactory
        // The loading-dialog factory depends on a live activity: it gives a dialog while this
        // activity is resumed and null once it has finished.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertNotNull(dialogs.create())
        activity.finish()
        assertNull(dialogs.create())

        // When the upgrade SDK already holds a config, a second init hands that same object to the
        // manager instead of building its own.
        val sdkConfig = SimpleUpgradeConfigAdapter()
        UpgradeSdk.getInstance().setUpgradeConfig(sdkConfig)
        UpgradeInitHelper.init(app)
        // Reset right away so the next test starts with no SDK config.
        UpgradeSdk.getInstance().setUpgradeConfig(null)
        assertSame(sdkConfig, UpgradeManager.getInstance().config)
    }
}
