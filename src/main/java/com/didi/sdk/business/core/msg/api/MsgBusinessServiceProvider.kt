/*
 * The contract a message-centre implementation registers under the SPI annotation.
 * MsgBusinessService reaches it through the loader but forwards only initialize, isNewVersion,
 * isNewVersionApollo and registerDmcDiPushListener.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.peltelin.driver.msg.msgbox.model.PagerInfo

/** The message centre: what the app set it up with, the message box's tabs, and its pushes. */
@ServiceProviderInterface
interface MsgBusinessServiceProvider {
    fun initialize(config: MsgCenterConfig)

    fun isNewVersion(): Boolean

    fun getBusinessFunction(): IBusinessFunction?

    fun getMsgData(): IMsgData?

    fun getCardFactory(): ICardFactory?

    fun setTabCache(tabs: MutableList<PagerInfo.TabInfo>?)

    /**
     * Declared non-null, unlike the other getters, so Kotlin callers get a list without a null
     * check.
     */
    fun getTabCache(): MutableList<PagerInfo.TabInfo>

    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)

    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)

    fun isNewVersionApollo(): Boolean
}
