/*
 * Mirrors three on/off switches for broadcast-message cache handling from a remote toggle.
 * Initialization subscribes to toggle changes, then reads the current values once. Every refresh
 * overwrites all three fields, passes the location-report switch to each registered listener and
 * logs the values. Listeners stay registered until they are explicitly removed.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 功能：开放或关闭广播消息缓存相关逻辑
 */
object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"
    /**
     * Each flag starts at 0 and getParam also falls back to 0, so a missing setting means
     * disabled; any value other than exactly 1, such as 2, also reads as disabled.
     */
    private var allowClearWhenGlobalPushResult = 0
    private var allowClearWhenMemoryExpired = 0
    private var allowCheckWhenLocationReport = 0

    /**
     * The set is backed by a ConcurrentHashMap, so a listener registered twice is stored and
     * notified only once.
     */
    private val mToggleChangeListeners =
        Collections.newSetFromMap(ConcurrentHashMap<IToggleChangeListener, Boolean>())

    init {
        val toggle = ToggleServiceLocator.getInstance()
            .getToggle("kfdriver_broadorder_cache_fix",
                ToggleServiceProvider.ToggleListener { refreshConfig(it) })
        // The listener set is still empty at this point, so this first read notifies nobody.
        refreshConfig(toggle)
    }

    /**
     * 需要手动注册、注销
     */
    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    /**
     * 是否允许收到GlobalPushResult消息时，清除缓存
     *
     * @return true：执行清除缓存，false：不执行清除缓存
     */
    @JvmStatic
    fun allowClearWhenGlobalPushResult(): Boolean {
        return allowClearWhenGlobalPushResult == 1
    }

    /**
     * 是否允许内存缓存过期时清除缓存
     *
     * @return true：执行清除缓存，false：不执行清除缓存
     */
    @JvmStatic
    fun allowClearWhenMemoryExpired(): Boolean {
        return allowClearWhenMemoryExpired == 1
    }

    /**
     * 上报定位时，是否检测消息
     *
     * @return true：允许，false：不允许
     */
    @JvmStatic
    fun allowCheckWhenLocationReport(): Boolean {
        return allowCheckWhenLocationReport == 1
    }

    private fun refreshConfig(toggle: IToggle) {
        allowClearWhenGlobalPushResult =
            toggle.getExperiment().getParam("allow_clear_when_global_push_result", 0)
        allowClearWhenMemoryExpired =
            toggle.getExperiment().getParam("allow_clear_when_memory_expired", 0)
        allowCheckWhenLocationReport =
            toggle.getExperiment().getParam("allow_check_when_location_report", 0)

        // APOLLO配置发生变化回调
        for (listener in mToggleChangeListeners.toList()) {
            // The loop walks a snapshot copy, so a listener that unregisters during its callback
            // does not disturb iteration. Listeners are called on every refresh, even when the
            // value is unchanged.
            listener.onLocationReportChanged(allowCheckWhenLocationReport())
        }
        ApiLogger
            .getInstance()
            .info(
                TAG,
                "kfdriver_broadorder_cache_fix: allow_clear_when_global_push_result=$allowClearWhenGlobalPushResult, allow_clear_when_memory_expired=$allowClearWhenMemoryExpired, allow_check_when_location_report=$allowCheckWhenLocationReport"
            )
    }

    interface IToggleChangeListener {
        /**
         * Callback on location report changed.
         *
         * @param allow whether checking on location report is allowed.
         */
        fun onLocationReportChanged(allow: Boolean)
    }
}
