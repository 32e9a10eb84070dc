/*
 * Holds one process-wide delegate that KFHummerBridgeModule forwards page calls to; while it is
 * null, the module answers with null or the given default.
 */
package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback

/** The app's answers to dynamic pages' calls, set at init. */
object DynamicBridge {

    var bridgeDelegate: BridgeDelegate? = null

    interface BridgeDelegate {
        fun getApollo(apollo: String?, defaultValue: Boolean): Boolean
        /**
         * Unlike getApollo, may return null.
         */
        fun getApolloStringParam(apolloId: String?, key: String?, defaultValue: String): String?
        fun getUserInfo(): Map<String, Any?>?
        fun getSystemInfo(context: Context?): Map<String, Any?>?
        fun onEventTrack(event: String?, map: Map<*, *>?)
        fun onToastShow(context: Context?, type: Int, msg: String?)
        fun onHandleScheme(context: Context?, scheme: String?)
        fun startWebActivity(context: Context?, url: String?)
        /**
         * The page's ICallback is passed on as is, for the delegate to answer through.
         */
        fun onOpenAddressBook(context: Context?, callback: ICallback)
        fun onShareMiniProgram(context: Context?, path: String?)
        fun onShareMoments(context: Context?, url: String?)
        fun onTripShare(context: Context?, params: Map<*, *>?)
    }
}
