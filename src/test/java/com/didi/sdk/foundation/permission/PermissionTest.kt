/*
 * Tests the storage-permission checker against the system permission flow in Robolectric. Each
 * request starts a permission activity on one FragmentActivity. The answer helper hands the
 * driver's choice back to that activity and drains the main looper, so callbacks, reporter logs
 * and dialogs happen before the assertions. One test checks that a refusal can switch the driver
 * offline depending on the scene. The other checks the reporter's log lines and the ask-again
 * dialog.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateService
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.peltelin.driver.R as AppR
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * The activity is built and resumed per test instance, and every request and dialog attaches
     * to it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The driver answers the system's request, which the system hands back to the screen. */
    private fun answer(result: Int) {
        // The next started activity is the pending system permission request, which this answer
        // completes.
        val request = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(storage))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
        // Results are delivered through the main looper, so it is drained before any assertion.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun turningDownAPermissionTheDriverNeedsSwitchesTheDriverOffline() {
        PermissionInitHelper.init(app)
        OnlineStateService.getInstance().switchState(OnlineStateBusinessServiceProvider.Params(true))
        shadowOf(app).denyPermissions(storage)
        val checker = SdCardPermission.get()
        checker.requestPermission(activity, checker.onH5TakePic, null)
        // Refusing in the photo scene leaves the driver online.
        answer(PackageManager.PERMISSION_DENIED)
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
        checker.requestPermission(activity, checker.onScanQrCode, null)
        answer(PackageManager.PERMISSION_DENIED)
        // The same refusal in the QR-scan scene switches the driver offline, so the scene decides
        // the outcome.
        assertFalse(OnlineStateBusinessService.getInstance().isOnline)
    }

    @Test
    fun storageAnswersAreReportedAndADenialOffersToAskAgain() {
        val checker = SdCardPermission.get()
        val photo = checker.onH5TakePic
        val answers = mutableListOf<String>()
        val callback = object : RequestCallback {
            override fun onPermissionGranted(permission: Permission) {
                answers.add("granted")
            }

            override fun onPermissionDenied(permission: Permission) {
                answers.add("denied")
            }
        }
        // Reads the newest message logged under the reporter's tag.
        val lastReport = { ShadowLog.getLogsForTag("PermissionReporter").last().msg }
        shadowOf(app).grantPermissions(storage)
        checker.requestPermission(activity, photo, callback)
        // Storage is already granted, so no system request is made and the report is logged at
        // once.
        assertEquals("4 $storage scene ${SdCardPermission.SCENE_SAVE_IMAGE} granted", lastReport())

        shadowOf(app).denyPermissions(storage)
        checker.requestPermission(activity, photo, callback)
        // This time the system is asked, and the refusal is reported for the same scene.
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals("4 $storage scene ${SdCardPermission.SCENE_SAVE_IMAGE} denied", lastReport())
        assertEquals(listOf("granted", "denied"), answers)

        // A denial also shows an HHDialogFragment, found by its class-name tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag(HHDialogFragment::class.java.name) as HHDialogFragment
        assertEquals(app.getString(R.string.kf_sdcard_permission_tips_dialog_title), dialog.getTitleView()!!.text.toString())
        // The second child of the dialog's button row is the "go open" button.
        val goOpen = dialog.requireView().findViewById<ViewGroup>(AppR.id.dialog_buttons)!!.getChildAt(1) as TextView
        assertEquals(app.getString(R.string.go_open), goOpen.text.toString())
        // Clicking asks the system again, and the grant reaches both the callback and the reporter
        // as a third "granted".
        goOpen.performClick()
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("granted", "denied", "granted"), answers)
        // The last word of each reporter message is its outcome, so the log holds all three
        // answers in order.
        assertEquals(listOf("granted", "denied", "granted"), ShadowLog.getLogsForTag("PermissionReporter").map { it.msg.substringAfterLast(' ') })
    }
}
