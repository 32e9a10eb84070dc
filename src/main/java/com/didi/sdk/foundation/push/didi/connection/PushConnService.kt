/*
 * Starts and stops the push connection and keeps one ongoing notification for its state. start
 * stops any earlier worker, then either connects at once or hands the connect task to an
 * IdleWorker with the back time from PushIdleActionApollo; the connect task shows the connecting
 * notification, starts TPushManager and tells DiPushCenter. All notifications share one id and
 * channel, so connected replaces connecting and a single cancel clears either.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.didi.sdk.foundation.push.PushEnvironment
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.push.didi.util.IdleWorker
import com.didi.sdk.foundation.push.didi.util.PushIdleActionApollo
import com.didi.sdk.foundation.tools.SpiDepsApi
import com.didi.sdk.tpush.contrl.TPushManager
import com.peltelin.driver.R

/** The push connection, and the notification that shows its state. */
object PushConnService {
    private const val TAG = "PushConnService -> "
    private const val CHANNEL_ID = "push_connection"
    private const val NOTIFICATION_ID = 1001

    private var idleWorker: IdleWorker? = null

    /** Connects now, or once the main thread is idle where the idle-action toggle allows it. */
    fun start(isOffline: Boolean) {
        idleWorker?.stop()
        val connect = object : IdleWorker.Task {
            override fun execute() {
                info(TAG, "connect, offline = $isOffline")
                showPushConnectingNotification()
                TPushManager.getInstance().start()
                DiPushCenter.notifyOnStartDiPush(isOffline)
            }
        }
        if (PushIdleActionApollo.isAllowed()) {
            // The worker is kept so that a later start or stop can stop it.
            idleWorker = IdleWorker(connect, PushIdleActionApollo.getBackTimeMs().toLong()).apply { start() }
        } else {
            connect.execute()
        }
    }

    fun stop() {
        // Stops any connect still waiting for idle before stopping the push manager; the
        // notification stays until cleared.
        idleWorker?.stop()
        TPushManager.getInstance().stop()
    }

    fun showPushConnectedNotification() = show(R.string.push_connected)

    fun showPushConnectingNotification() = show(R.string.push_connecting)

    fun clearAllPushNotification() = manager().cancel(NOTIFICATION_ID)

    @JvmStatic
    fun info(tag: String, msg: String) = PushEnvironment.log(tag, msg)

    private fun manager() = SpiDepsApi.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun show(title: Int) {
        val context = SpiDepsApi.getAppContext()
        // Channels exist only from Android O; recreating one with the same values does nothing, so
        // it is created on every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_LOW))
        }
        // Ongoing, so the driver cannot swipe it away; clearAllPushNotification removes it.
        manager().notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.getString(title))
            .setOngoing(true)
            .build())
    }
}
