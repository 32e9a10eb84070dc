/*
 * Shows whether the app may post notifications and lets the user change it in the system settings.
 * onCreate sets up the title bar and layout and makes the title view the click target. onStart
 * re-reads the permission state each time the screen becomes visible and updates the status and
 * description texts. actionStart opens this screen from any context.
 */
package com.peltelin.driver.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.NotificationSettingService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarConfig = BaseRawActivity.Config.Builder().setTitleBarEnabled(true).build()
        setContentView(R.layout.activity_notification_settings)
        titleBar.setTitleHasBack(getString(R.string.notification_msg), View.OnClickListener { v: View? -> finish() })
        findViewById<KfTextView>(R.id.titleView).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only on creation, so the texts change after the user
        // returns from the system settings.
        refreshView(NotificationUtils.isNotificationEnabled())
    }

    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.opened_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_allow_tips)
        } else {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.closed_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(v: View?) {
        NotificationUtils.requireNotificationPermission(this) {
            NotificationSettingService.getInstance().openNotificationSetting(this, getString(R.string.notification_msg))
        }
    }

    companion object {
        @JvmStatic
		fun actionStart(context: Context?) {
            // Falls back to the application context when no context is given
            val ctx = context ?: ContextProviderService.getInstance().appContext
            val intent = Intent(ctx, NotificationSettingsActivity::class.java)
            // A non-Activity context, such as the application-context fallback, has no task to
            // start into, so Android requires FLAG_ACTIVITY_NEW_TASK. An Activity context starts
            // the screen in its own task.
            if (ctx !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }
}
