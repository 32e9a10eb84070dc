/*
 * Installs an upgrade configuration on UpgradeManager. A config that UpgradeSdk provides for the
 * application takes priority, and the minimal local adapter is used only when none is returned.
 * That adapter overrides just the API host and the loading-dialog factory, and the factory builds
 * each dialog from whichever activity ContextProviderService reports at that moment.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import android.app.Dialog
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.UpgradeSdk
import com.didi.sdk.business.api.upgrade.ILoadingDialogFactory
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.widgets.dialog.LoadingDialog
import kotlin.jvm.JvmStatic

/**
 * 升级 SDK 初始化
 */
object UpgradeInitHelper {

    const val API_HOST = "https://apm.example"

    @JvmStatic
    fun init(app: Application) {
        val config = UpgradeSdk.getInstance().getUpgradeConfig(app)
        // A null result from UpgradeSdk selects UpgradeConfigImpl, so setConfig always receives a
        // non-null config.
        val impl = config ?: UpgradeConfigImpl()
        UpgradeManager.getInstance().setConfig(impl)
    }

    /**
     * 升级配置，最基础的实现
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {

        override fun getCustomLoadingDialogFactory(): ILoadingDialogFactory {
            return LoadingDialogFactoryImpl()
        }

        override fun getHost(): String {
            return API_HOST
        }
    }

    private class LoadingDialogFactoryImpl : ILoadingDialogFactory {
        override fun create(): Dialog? {
            val activity = ContextProviderService.getInstance().activity
            // When the current activity is finishing, create returns null and no dialog is built
            // for an activity that is closing.
            if (ActivityUtils.isFinishing(activity)) {
                return null
            }
            return LoadingDialog.create(activity!!, "", false)
        }
    }

}
