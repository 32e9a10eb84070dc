/*
 * Builds the PushService config with the application, the push host and kick-off error handling.
 * It then rebuilds DiPushCenter in order: release, init, listener registration, start. The
 * security call receiver is created once with the object and registered before start, so it is in
 * place when the centre starts.
 */
package com.peltelin.driver.app.third.push

import android.app.Application
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver

/**
 * Sets the push centre up, before the passport starts, and connects if the driver is signed in;
 * from then on the centre connects on each login. The passport starts each time the login page
 * shows, so the centre first drops the listeners of the last set-up.
 */
object ThirdPartyInit {
    private const val PUSH_HOST = "dpush.platform.example"

    private val securityCallReceiver = SecurityCallDmcReceiver()

    @JvmStatic
    fun init(app: Application) {
        PushService.getInstance().init(PushConfig.build {
            app(app)
            pushHost(PUSH_HOST)
            needHandleKickOffError(true)
        })
        DiPushCenter.release()
        DiPushCenter.init(app)
        DiPushCenter.registerDmcPushListener(securityCallReceiver)
        DiPushCenter.start()
    }
}
