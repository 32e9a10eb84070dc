/*
 * Forwards each call from the page's KFHummerBridge to DynamicBridge's current delegate,
 * unwrapping a HummerContext to its Android context where the delegate wants one. With no
 * delegate, actions do nothing, lookups return null and getApollo returns the page's default.
 */
package com.lorretro.libdynamic.bridge

import com.didi.hummer.annotation.Component
import com.didi.hummer.context.HummerContext
import com.didi.hummer.core.engine.base.ICallback

/** The native side of the JS KFHummerBridge: each call goes to the app's bridge delegate. */
@Component("KFHummerBridge")
class KFHummerBridgeModule {

    /**
     * A getter, so every call reads the current delegate; one set after this module was made still
     * takes effect.
     */
    private val delegate get() = DynamicBridge.bridgeDelegate

    fun getUserInfo(): Map<String, Any?>? = delegate?.getUserInfo()

    fun getSystemInfo(context: HummerContext): Map<String, Any?>? = delegate?.getSystemInfo(context.context)

    fun onOpenAddressBook(context: HummerContext, callback: ICallback) {
        delegate?.onOpenAddressBook(context.context, callback)
    }

    fun startWebActivity(context: HummerContext, url: String?) {
        delegate?.startWebActivity(context.context, url)
    }

    fun onToastShow(context: HummerContext, type: Int, msg: String?) {
        delegate?.onToastShow(context.context, type, msg)
    }

    fun onHandleScheme(context: HummerContext, scheme: String?) {
        delegate?.onHandleScheme(context.context, scheme)
    }

    /**
     * Gives null, not defaultValue, when no delegate is set.
     */
    fun getApolloStringParam(apolloId: String?, key: String?, defaultValue: String): String? =
        delegate?.getApolloStringParam(apolloId, key, defaultValue)

    fun getApollo(apollo: String?, defaultValue: Boolean): Boolean = delegate?.getApollo(apollo, defaultValue) ?: defaultValue

    fun onShareMiniProgram(context: HummerContext, path: String?) {
        delegate?.onShareMiniProgram(context.context, path)
    }

    fun onShareMoments(context: HummerContext, url: String?) {
        delegate?.onShareMoments(context.context, url)
    }

    fun onTripShare(context: HummerContext, params: Map<*, *>?) {
        delegate?.onTripShare(context.context, params)
    }

    /**
     * Takes no page context, matching the delegate's tracking call.
     */
    fun onEventTrack(event: String?, map: Map<*, *>?) {
        delegate?.onEventTrack(event, map)
    }
}
