/*
 * Keeps a saved boolean flag for the app-process-start experiment. The flag is read from a
 * key-value store when the object is first initialized. A toggle listener writes the toggle's
 * allow state back to that store.
 */
package com.peltelin.driver.app.abtest

import com.didi.sdk.business.api.StorageService
import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * 应用进程启动 AB 实验标记，由 Apollo 开关同步到本地存储
 */
object AppStartABTest {
    private const val APOLLO_HHDRIVER_APP_PROCESS_START_EXP = "hhdriver_app_process_start_exp"
    private const val STORAGE_NAME_APP_PROCESS_AB_TEST = "storage_name_app_process_ab_test"
    private const val STORAGE_KEY_SIGN_APP_PROCESS_AB_TEST = "storage_key_sign_app_process_ab_test"

    /**
     * Declared before isNewTest because property initializers run top to bottom, and isNewTest
     * reads from this store.
     */
    private val kvStore = ServiceLoader.load(StorageService::class.java).get()
            .openStore(STORAGE_NAME_APP_PROCESS_AB_TEST, true)

    @JvmStatic
    var isNewTest = kvStore.getBoolean(STORAGE_KEY_SIGN_APP_PROCESS_AB_TEST, false)
        private set

    init {
        ToggleServiceLocator.getInstance().getToggle(APOLLO_HHDRIVER_APP_PROCESS_START_EXP, false,
                object : ToggleServiceProvider.ToggleListener {
                    override fun onToggleChanged(toggle: IToggle?) {
                        refreshABTestSign(toggle)
                    }
                })
    }

    private fun refreshABTestSign(toggle: IToggle?) {
        // A null toggle is stored as false.
        kvStore.putBoolean(STORAGE_KEY_SIGN_APP_PROCESS_AB_TEST, toggle?.allow() ?: false)
    }

}
