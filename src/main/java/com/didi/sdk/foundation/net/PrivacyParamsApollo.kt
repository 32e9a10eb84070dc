/*
 * Holds three integer experiment params read from one toggle and exposes each as a flag that is on
 * only when its value is exactly 1, so values such as 2 or -1 both read as off. The init block
 * passes updateConfig to the toggle lookup as a listener and then calls it once itself, so the
 * fields hold the toggle's values by the time the object finishes initializing.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle

object PrivacyParamsApollo {

    private const val TAG = "PrivacyParamsApollo"

    private var allowOldPrivacyParamRemove = 0

    private var allowOldPrivacyHeaderRemove = 0

    private var allowNewPrivacyValue = 0

    fun allowOldPrivacyParamRemoveEnabled(): Boolean = allowOldPrivacyParamRemove == 1

    fun allowOldPrivacyHeaderRemoveEnabled(): Boolean = allowOldPrivacyHeaderRemove == 1

    fun allowNewPrivacy(): Boolean = allowNewPrivacyValue == 1

    init {
        // Reads the toggle now and again whenever it changes.
        val toggle =
            ToggleServiceLocator.getInstance().getToggle(
                "kfdriver_privacy_remove_params",
                ToggleServiceProvider.ToggleListener { updateConfig(it) })
        updateConfig(toggle)
    }

    /**
     * Rewrites all three fields from the toggle's experiment and logs them together, so each call
     * replaces the previous values as a set.
     */
    private fun updateConfig(toggle: IToggle) {
        allowOldPrivacyParamRemove = toggle.getExperiment()
            .getParam("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove = toggle.getExperiment()
            .getParam("allow_old_privacy_header_remove", 0)
        allowNewPrivacyValue = toggle.getExperiment()
            .getParam("allow_new_privacy", 0)
        ApiLogger.getInstance().log(
            TAG,
            "privacy params remove apollo: allow_old_privacy_param_remove="
                    + allowOldPrivacyParamRemove
                    + ", allow_old_privacy_header_remove="
                    + allowOldPrivacyHeaderRemove
                    + ", allow_new_privacy="
                    + allowNewPrivacyValue
        )
    }
}
