/*
 * Robolectric tests that drive the reporting calls and then read back what Omega recorded through
 * lastEvents, which pairs each of the last few events' ids with its attributes.
 */
package com.didi.mait.sdk

import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.report.TrackReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EngineTrackingTest {

    private fun lastEvents(count: Int) = Omega.getTrackedEvents().takeLast(count).map { it.eventId to it.allAttrs }

    @Test
    fun maitEventsGoToTheListenerAndOmegaAndBundleStepsToTheEngineTracker() {
        val heard = mutableListOf<String>()
        EventDispatcher.register("mait_test") { event, _ -> heard.add(event) }
        MaitEventReporter.reportInit("mait_test", "1.0", false)
        MaitEventReporter.reportLoad("mait_test", "", false, true, 5)
        // Of init and load, only init reaches the listener registered for mait_test.
        assertEquals(listOf("tech_mait_sdk_init"), heard)
        CrossPlatformTracker.sendDownloadBundle("mait_test", "1.0", true, -1, 30)
        // The last two events are init and the download, so reportLoad with these arguments
        // tracked no event in between.
        val (init, download) = lastEvents(2)
        assertEquals("tech_mait_sdk_init" to "mait_test", init.first to init.second["app_id"])
        val attrs = download.second
        // The int -1 must come back as the text -1 and 30 as the Long 30L, so the reporter has to
        // convert them.
        assertEquals(listOf("Hummer", "DOWNLOAD_BUNDLE", true, "-1", 30L),
            listOf(attrs["engine"], attrs["indicator"], attrs["exception"], attrs["error_code"], attrs["duration"]))
    }

    @Test
    fun downloadStartAndEndAreReported() {
        val tracker = TrackReporter.track("offline_pkg", "2.0", null)
        TrackReporter.trackNoPkgCommonEngineStart(tracker, EngineItem.CommonIndicator.DOWNLOAD_BUNDLE)
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, false, "timeout", PkgConstant.HTTP_ERROR_CODE)
        val (start, end) = lastEvents(2)
        assertEquals(listOf("tech_engine_start", "Offline", "offline_pkg", null, ""),
            listOf(start.first, start.second["sdk_type"], start.second["module_name"], start.second["resource"], start.second["o_xenv"]))
        // error_code must equal -9977 for the code passed in as PkgConstant.HTTP_ERROR_CODE.
        assertEquals(listOf("tech_engine_end", false, "timeout", -9977),
            listOf(end.first, end.second["is_success"], end.second["error_msg"], end.second["error_code"]))
    }
}
