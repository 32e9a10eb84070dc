/*
 * Reports login-related tracking events through the shared tracker: one with scene and optional
 * params, one simple event without arguments.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.OmegaTrackerProvider

/**
 * 登录相关打点工具
 */
class PassportTrackUtil{
    companion object{
        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null){
            // A null params is still put into the map under its key.
            val args = mapOf("scene" to scene, "params" to params)
            OmegaTrackerProvider.getInstance().trackEvent("tech_kickoff_report", args)
        }

        @JvmStatic
        fun trackLogoutSucceedEvent(){
            OmegaTrackerProvider.getInstance().trackSimpleEvent("hh_driver_login_en")
        }
    }
}
