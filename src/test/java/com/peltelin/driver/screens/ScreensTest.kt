/*
 * Robolectric tests for three screen helpers: the notification settings activity, the bottom-style
 * dialog built from a DialogServiceProvider.DialogInfo, and ContactBtnHelper. Each test builds a
 * host activity with Robolectric and drives it by clicks or lifecycle calls. It then reads back
 * views, the intents Robolectric records as started, or labels that callbacks add to local lists.
 * The dialog test idles the main looper after each show and click, so posted fragment work
 * finishes before views or isAdded are read.
 */
package com.peltelin.driver.screens

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.business.core.hotmap.widgets.BlockNavDialog
import com.didi.sdk.business.view.DialogHelper
import com.didi.sdk.business.view.contact.ContactBtnHelper
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.peltelin.driver.R
import com.peltelin.driver.settings.NotificationSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * A getter rather than a stored value, so each read asks Robolectric for the application of
     * the test now running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun notificationSettingsShowTheSystemSettingAndOpenIt() {
        // The shadow lets the test set the system notification switch that the screen reports,
        // first off and later on.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val controller = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup()
        val screen = controller.get()
        assertEquals(screen.getString(R.string.closed_already), screen.findViewById<TextView>(R.id.statusView).text.toString())
        notifications.setNotificationsEnabled(true)
        // Takes the activity through a full stop and restart. The test expects the status text to
        // be brought up to date on the way back to resumed, now reading opened_already, with the
        // allow tips as description.
        controller.pause().stop().restart().start().resume()
        assertEquals(screen.getString(R.string.opened_already), screen.findViewById<TextView>(R.id.statusView).text.toString())
        assertEquals(screen.getString(R.string.notification_allow_tips), screen.findViewById<TextView>(R.id.descView).text.toString())

        // Without the permission a tap asks for it, and the settings open after the answer.
        screen.findViewById<View>(R.id.titleView).performClick()
        // POST_NOTIFICATIONS is not granted yet, so the tap is expected to request exactly that
        // permission. Robolectric also records the permission activity it starts, and the next
        // check takes that off the queue so the settings intent comes next.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).nextStartedActivity.action)
        // Even a denial is expected to open the app's notification settings, with this package in
        // EXTRA_APP_PACKAGE.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // With it granted, a tap opens them at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.findViewById<View>(R.id.titleView).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    /**
     * Both buttons add their own label to clicks when run, so a test can tell which one fired.
     */
    private fun dialogInfo(clicks: MutableList<String>) = DialogServiceProvider.DialogInfo().apply {
        title = "Blocked"
        iconRes = R.drawable.abc_ic_ab_back_material
        buttons.add(DialogServiceProvider.DialogInfo.DialogButtonInfo("OK") { clicks.add("OK") })
        buttons.add(DialogServiceProvider.DialogInfo.DialogButtonInfo("Later") { clicks.add("Later") })
    }

    @Test
    fun dialogShowsTheTitleIconAndButtonsOfItsInfo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        val dialog = HHDialogFactory().create(dialogInfo(clicks))
        // show is expected to return true for a dialog it puts on the manager.
        assertTrue(DialogHelper.getInstance().show(activity.supportFragmentManager, dialog, 0))
        ShadowLooper.idleMainLooper()
        assertEquals("Blocked", dialog.getTitleView()!!.text.toString())
        assertTrue(dialog.getMainIconView()!!.drawable != null)
        val buttons = dialog.requireView().findViewById<android.view.ViewGroup>(R.id.dialog_buttons)!!
        // The buttons are expected as TextView children of dialog_buttons, in the order they were
        // added to the info.
        assertEquals(listOf("OK", "Later"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as TextView).text.toString() })
        // Tapping the second child must run only its Later action and close the dialog; the idle
        // lets the dismissal finish before isAdded is read.
        buttons.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Later"), clicks)
        assertFalse(dialog.isAdded)

        // The same kind of info is shown in BlockNavDialog, held by its HHDialogFragment type.
        // Only its own styling is checked, not its clicks.
        val block: HHDialogFragment = BlockNavDialog(dialogInfo(clicks))
        DialogHelper.getInstance().show(activity.supportFragmentManager, block, 0)
        ShadowLooper.idleMainLooper()
        val metrics = activity.resources.displayMetrics
        // An 18sp title means a pixel size of 18 times scaledDensity, for example 36 at a
        // scaledDensity of 2, within 0.01.
        assertEquals(18 * metrics.scaledDensity, block.getTitleView()!!.textSize, 0.01f)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen._150_dp), block.getMainIconView()!!.layoutParams.width)
    }

    @Test
    fun contactButtonIsSetUpFromItsControlInfo() {
        // The button is made on this activity, and the intent started by the intercepted tap is
        // read from the activity's shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = View(activity)
        val events = mutableListOf<String>()
        // With control info 1 a tap is expected to run the click action and then the callback, in
        // that order.
        ContactBtnHelper.bind(button, { events.add("click") }, IMServiceProvider.ContactBtnControlInfo(1)) { events.add("callback") }
        button.performClick()
        assertEquals(listOf("click", "callback"), events)
        // With interceptMsg set, the tap is expected to select the button and start an activity
        // whose data is that message.
        val intercepted = IMServiceProvider.ContactBtnControlInfo(2).apply { interceptMsg = "https://help.example/im" }
        ContactBtnHelper.bind(button, { events.add("click") }, intercepted, null)
        button.performClick()
        assertTrue(button.isSelected)
        assertEquals("https://help.example/im", shadowOf(activity).nextStartedActivity.dataString)
        // With no actions and no control info, the helper is expected to hide the button.
        ContactBtnHelper.bind(button, null, null, null)
        assertEquals(View.GONE, button.visibility)

        // A fake ContactView that keeps only the last text and visibility it was given, starting
        // GONE, so updateCountText can be checked without a real view.
        val badge = object : IMServiceProvider.ContactView {
            var shown: String? = null
            var visible = View.GONE
            override fun setControlInfo(info: IMServiceProvider.ContactBtnControlInfo?) {}
            override fun setText(text: String?) {
                shown = text
            }
            override fun setVisibility(visibility: Int) {
                visible = visibility
            }
        }
        // A count of 120 is expected to show as 99+ with the badge made visible.
        ContactBtnHelper.updateCountText(badge, IMServiceProvider.ContactBtnControlInfo(1), 120)
        assertEquals("99+" to View.VISIBLE, badge.shown to badge.visible)
        // With the intercepting info the badge is expected to be hidden, although the count is 3.
        ContactBtnHelper.updateCountText(badge, intercepted, 3)
        assertEquals(View.GONE, badge.visible)
    }
}
