/*
 * Keeps the push state built by init from a PushConfig and gives, through its companion, the push
 * host, the app id and the driver's ticket. The app id and ticket are read from their services on
 * every access.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService

/** The push settings the app starts with, and what a push ticket request names the driver by. */
class PushService private constructor() {

    /** Null until init. */
    var pushState: PushState? = null
        private set

    fun init(config: PushConfig) {
        // A PushIdInfo is made even without a callback; its params are then null.
        pushState = PushState(config.pushHost, config.needHandleKickOffError,
            PushIdInfo(config.callback?.getExtraPushUploadParams()))
    }

    class PushState(val pushHost: String, val needHandleKickOffError: Boolean, val pushIdInfo: PushIdInfo?)

    /** The extra params a push id upload carries. */
    class PushIdInfo(val params: Map<String, Any?>?)

    companion object {
        private val INSTANCE = PushService()

        @JvmStatic
        fun getInstance() = INSTANCE

        val pushHost: String
            get() = INSTANCE.pushState?.pushHost.orEmpty()

        val appId: String
            get() = AppInfoService.getInstance().appId

        val ticket: String?
            get() = DriverInfoService.getInstance().ticket
    }
}
