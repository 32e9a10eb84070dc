/*
 * A singleton that dials security calls through the phone app and keeps the isCalling flag. The
 * flag is cleared when the app becomes active again or when a dial fails to start.
 */
package com.didi.sdk.business.core.smartcall.api

import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.SpiDepsApi

/** Places the security calls the server asks for. */
class SmartCallBusinessService private constructor() {

    /**
     * Set while a security call is in progress: the phone app carries it in front of the app, so
     * the app's coming back to the foreground ends it.
     */
    @Volatile
    var isCalling = false

    init {
        // Registered once for the life of the singleton and never removed, so every return to the
        // foreground resets the flag.
        AppStateService.getInstance().addForegroundStateChangeListener { state ->
            if (state == AppStateServiceProvider.STATE_ACTIVE) isCalling = false
        }
    }

    /** Dials the call's line; the phone app carries the call. A dial that can't start ends it. */
    fun handleSecurityCall(entity: SecurityCallEntity) {
        val call = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.phoneId))
        // The application context has no task, so NEW_TASK is required. A missing call permission,
        // or no activity to handle the intent, throws, and runCatching catches it.
        runCatching { SpiDepsApi.getAppContext().startActivity(call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { isCalling = false }
    }

    companion object {
        private val INSTANCE = SmartCallBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
