/*
 * A JUnit rule that starts a MockWebServer before each test, publishes its root URL under
 * RequestEnvService.SERVER_PROPERTY, and clears the property and stops the server afterwards;
 * waitFor lets tests wait for answers that arrive on other threads.
 */
package com.didi.sdk.business.api

import android.os.Looper
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** A local server that RequestEnvService points every base URL at while a test runs. */
class LocalServer : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        server.start()
        // The root URL ends in a slash, which removeSuffix drops.
        System.setProperty(RequestEnvService.SERVER_PROPERTY, server.url("").toString().removeSuffix("/"))
    }

    override fun after() {
        System.clearProperty(RequestEnvService.SERVER_PROPERTY)
        server.shutdown()
    }
}

/** Runs the main looper until done holds, as answers come on other threads; false on a timeout. */
fun waitFor(timeoutMillis: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    // done is checked before the clock, so a condition that already holds returns at once; each
    // later pass sleeps 10 ms and then runs the main looper's queued tasks.
    while (!done()) {
        if (System.currentTimeMillis() >= end) return false
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return true
}

/** Counts the app's started screens from none again, as at a process start: Robolectric's screens outlive their test. */
fun countScreensFromNone() = AppStateChecker::class.java.getDeclaredField("started")
    .apply { isAccessible = true }.setInt(AppStateChecker.getInstance(), 0)
