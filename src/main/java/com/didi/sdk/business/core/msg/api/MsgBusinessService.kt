/*
 * Wraps an optional provider found through the SPI loader; every call forwards to it, and when
 * there is none each call does nothing or returns false.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The message centre as the provider registered with the SPI loader serves it. Without one, it
 * keeps nothing and answers the old version.
 */
class MsgBusinessService private constructor() {

    /**
     * A getter, so the loader is asked again on every access instead of once.
     */
    private val provider: MsgBusinessServiceProvider?
        get() = ServiceLoader.load(MsgBusinessServiceProvider::class.java).get()

    val isNewVersion: Boolean
        get() = provider?.isNewVersion() ?: false

    fun isNewVersionApollo(): Boolean = provider?.isNewVersionApollo() ?: false

    fun initialize(config: MsgCenterConfig) {
        provider?.initialize(config)
    }

    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        provider?.registerDmcDiPushListener(listener)
    }

    companion object {
        private val INSTANCE = MsgBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
