package com.lorretro.libdynamic.appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners when the app comes to the foreground (true), as its first activity starts,
 * and when it goes to the background (false), as its last one stops.
 */
object AppStateManager {

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var started = 0

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (++started == 1) listeners.forEach { it(true) }
        }

        override fun onActivityStopped(activity: Activity) {
            if (started > 0 && --started == 0) listeners.forEach { it(false) }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun register(app: Application, changed: (Boolean) -> Unit) {
        listeners.add(changed)
        app.unregisterActivityLifecycleCallbacks(callbacks)
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    fun unregister(app: Application, changed: (Boolean) -> Unit) {
        listeners.remove(changed)
        if (listeners.isEmpty()) app.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
