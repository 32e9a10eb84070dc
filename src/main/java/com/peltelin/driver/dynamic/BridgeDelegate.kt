/*
 * Answers the dynamic library's bridge callbacks by handing each one to an app-side service:
 * toggles, user and system info, event tracking, toasts and link opening. It keeps no state, and
 * the services are looked up on every call. Links are split by their prefix between the web
 * navigator and the URL router.
 */
package com.peltelin.driver.dynamic

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.OmegaTrackerProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.foundation.hybrid.HybridInfo
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.URLRouter
import com.lorretro.libdynamic.bridge.DynamicBridge

/**
 * Bridge 实现
 */
class BridgeDelegate : DynamicBridge.BridgeDelegate {

    /**
     * A null toggle name returns defaultValue without using the toggle service. Otherwise the
     * toggle's allow() decides and defaultValue is ignored.
     */
    override fun getApollo(apollo: String?, defaultValue: Boolean): Boolean {
        return if (apollo != null) {
            ToggleServiceLocator.getInstance().getToggle(apollo).allow()
        } else defaultValue
    }

    /**
     * A null id returns null, not defaultValue. defaultValue only reaches getParam once a toggle
     * has been looked up.
     */
    override fun getApolloStringParam(apolloId: String?, key: String?, defaultValue: String): String? {
        return if (apolloId != null) {
            ToggleServiceLocator.getInstance().getToggle(apolloId).getExperiment().getParam(key, defaultValue)
        } else null
    }

    override fun getUserInfo(): Map<String, Any?>? {
        return HybridInfo.getUserInfo()
    }

    override fun onEventTrack(event: String?, map: Map<*, *>?) {
        // as? only checks that the object is a Map, so key and value types are not checked. A null
        // map is passed on as null.
        OmegaTrackerProvider.getInstance().trackEvent(event, map as? Map<String, Any>)
    }

    override fun onToastShow(context: Context?, type: Int, msg: String?) {
        if (context != null && !StringUtils.isEmpty(msg)) {
            // Only type 2 shows an info toast. Every other value, including 0 and 1, falls through
            // to the plain toast.
            if (type == TYPE_INFO_TOAST) {
                ToastService.getInstance().showInfo(msg)
            } else {
                ToastService.getInstance().showToast(msg)
            }
        }
    }

    override fun onHandleScheme(context: Context?, scheme: String?) {
        scheme?.let {
            if (it.startsWith("https://") || it.startsWith("http://")) {
                // HTTP 链接交给 WebNavigator 打开
                val ctx = context ?: ContextProviderService.getInstance().getContext()
                // A null context falls back to the provider's context.
                WebNavigator.getInstance().open(ctx, it)
            } else {
                // 其他 scheme 交给 URLRouter 处理
                URLRouter.getInstance().route(Uri.parse(it))
            }
        }
    }

    override fun startWebActivity(context: Context?, url: String?) {
        url?.let {
            // Every URL goes to URLRouter, including http ones, and context is not used.
            URLRouter.getInstance().route(Uri.parse(it))
        }
    }

    override fun onOpenAddressBook(context: Context?, callback: ICallback) {
    }

    override fun onShareMiniProgram(context: Context?, path: String?) {
    }

    override fun onShareMoments(context: Context?, url: String?) {
    }

    override fun onTripShare(context: Context?, params: Map<*, *>?) {
    }

    override fun getSystemInfo(context: Context?): Map<String, Any?>? {
        // A null or non-Activity context returns null.
        return (context as? Activity)?.let {
            HybridInfo.getSystemInfo(it, null)
        }
    }

    companion object {
        private const val TYPE_COMPLETED_TOAST = 0
        private const val TYPE_ERROR_TOAST = 1
        private const val TYPE_INFO_TOAST = 2
    }
}
