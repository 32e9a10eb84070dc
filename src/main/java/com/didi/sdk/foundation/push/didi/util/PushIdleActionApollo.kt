/*
 * Holds remote toggle settings that decide whether the push idle action may run on this device,
 * and the backup delay to use. The toggle is read once when the object first loads and read again
 * on every change, which replaces the flag, the delay and both whitelists. isAllowed requires the
 * toggle to be on and both the device's brand and its model to be listed or covered by "all".
 */
package com.didi.sdk.foundation.push.didi.util

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.DeviceInfoCollector

/**
 * String -->推送服务IDLE动作是否有效（白名单）  "kfdriver_push_idle_action
 */
object PushIdleActionApollo {

    private val TAG = "PushIdleActionApollo"

    private var allowIdleAction = false

    private const val DEFAULT_BACK_TIME_MS = 5000
    private var backTimeMs = DEFAULT_BACK_TIME_MS

    private val whiteBrands = HashSet<String>()
    private val whiteModels = HashSet<String>()

    private const val WHITE_ALL_DEFAULT = "all"

    init {
        val callback = object : ToggleServiceProvider.ToggleListener {
            override fun onToggleChanged(toggle: IToggle?) {
                refreshConfig(toggle as IToggle)
            }
        }
        val toggle = ToggleServiceLocator.getInstance().getToggle("kfdriver_push_idle_action", callback)
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        allowIdleAction = toggle.allow()
        // DEFAULT_BACK_TIME_MS is passed as the default when asking for back_time_ms.
        backTimeMs = toggle.experiment.getParam("back_time_ms", DEFAULT_BACK_TIME_MS)

        val brandsStr: String = toggle.experiment.getParam("white_brands", "")
        // Clearing before refilling makes entries removed remotely stop matching.
        whiteBrands.clear()
        // Splitting "" yields one empty entry, so a missing list matches no real brand. Entries
        // are not trimmed: "a, b" stores " b".
        for (brand in brandsStr.split(",")) {
            whiteBrands.add(brand)
        }

        val modelsStr: String = toggle.experiment.getParam("white_models", "")
        whiteModels.clear()
        for (model in modelsStr.split(",")) {
            whiteModels.add(model)
        }
        ApiLogger.getInstance().info(TAG, "push idle action: allow="
                + allowIdleAction + ", back_time_ms=" + backTimeMs +
                ", white_brands=" + brandsStr + ", white_models=" + modelsStr)
    }

    @JvmStatic
    fun isAllowed(): Boolean {
        if (!allowIdleAction) {
            ApiLogger.getInstance().info(TAG, "push idle action not allow")
            return false
        }

        // With white_brands "all" and white_models "X1", any brand matches, but only a device
        // whose model is exactly X1 is allowed.
        val isWhiteBrand = whiteBrands.contains(WHITE_ALL_DEFAULT) || whiteBrands.contains(DeviceInfoCollector.getBrand())
        val isWhiteModel = whiteModels.contains(WHITE_ALL_DEFAULT) || whiteModels.contains(DeviceInfoCollector.getModel())
        ApiLogger.getInstance().info(TAG, "isMatchBrand=" + isWhiteBrand + " isMatchModel=" + isWhiteModel
                + ", current device brand=" + DeviceInfoCollector.getBrand() + ", current device model=" + DeviceInfoCollector.getModel())
        return isWhiteBrand && isWhiteModel
    }

    @JvmStatic
    fun getBackTimeMs(): Int {
        return backTimeMs
    }
}
