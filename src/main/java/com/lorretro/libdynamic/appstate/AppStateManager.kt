/*
 * Wraps each caller's lambda in a service listener and keeps the pair, so unregister can find the
 * wrapper to remove.
 */
package com.lorretro.libdynamic.appstate

import android.app.Application
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.AppStateServiceProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Tells its listeners when the app comes to the foreground (true) and when it goes to the
 * background (false), as the app-state service has followed it from the app's start.
 */
object AppStateManager {

    private val listeners = ConcurrentHashMap<(Boolean) -> Unit, AppStateServiceProvider.ForegroundStateChangeListener>()

    fun register(app: Application, changed: (Boolean) -> Unit) {
        val listener = AppStateServiceProvider.ForegroundStateChangeListener { changed(it == AppStateServiceProvider.STATE_ACTIVE) }
        // Registering the same lambda again swaps out its earlier wrapper, so each lambda gets one
        // callback per change.
        listeners.put(changed, listener)?.let { AppStateService.getInstance().removeForegroundStateChangeListener(it) }
        AppStateService.getInstance().addForegroundStateChangeListener(listener)
    }

    fun unregister(app: Application, changed: (Boolean) -> Unit) {
        // Only the same lambda object matches; an unknown one is ignored.
        listeners.remove(changed)?.let { AppStateService.getInstance().removeForegroundStateChangeListener(it) }
    }
}
