/*
 * Keeps the message-center setup passed to initialize and hands it back through getters, while
 * tab-cache and push-listener calls go straight to the shared CacheManager and DiPushCenter
 * singletons. initialize must run first: before it, isNewVersion returns false and the other
 * getters return null. isNewVersionApollo reads a remote toggle instead of the config, so the two
 * flags can disagree.
 */
package com.didi.sdk.business.core.msg

import com.didi.sdk.business.api.ToggleServiceLocator
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.config.CacheManager
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCardRegistry
import com.didi.sdk.business.core.msg.api.MsgCenterConfig
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.msgbox.model.PagerInfo

/**
 * The annotation publishes this class as the implementation of MsgBusinessServiceProvider for the
 * service-provider lookup.
 */
@ServiceProvider(MsgBusinessServiceProvider::class)
class MsgBusinessServiceProviderImpl : MsgBusinessServiceProvider {
    /**
     * Nullable so "not yet initialized" stays distinct from false; isNewVersion turns null into
     * false.
     */
    private var mIsNewVersion: Boolean? = null
    private var mIsOnline: Boolean? = null
    private var mIsAccessible: Boolean? = null
    private var mBusinessFunction: IBusinessFunction? = null
    private var mMsgData: IMsgData? = null
    private var mCardFactory: ICardFactory? = null
    /**
     * Each call overwrites every stored value and registers the card registry again, so the latest
     * config wins.
     */
    override fun initialize(config: MsgCenterConfig) {
        mIsNewVersion = config.isNewVersion
        mBusinessFunction = config.businessFunction
        mMsgData = config.msgData
        mCardFactory = config.cardFactory
        MsgCardRegistry.register(config.cardRegistry)
    }

    /**
     * 是否接入新版
     */
    override fun isNewVersion(): Boolean = mIsNewVersion ?: false

    /**
     * 接入方的方法都写在这里
     */
    override fun getBusinessFunction(): IBusinessFunction? {
        return mBusinessFunction
    }

    /**
     * 数据来源
     */
    override fun getMsgData(): IMsgData? {
        return mMsgData
    }

    /**
     * 对应的数据的卡片的工厂
     */
    override fun getCardFactory(): ICardFactory? {
        return mCardFactory
    }

    /**
     * The list lives in the process-wide CacheManager instance, so every reader of that cache sees
     * it; null is passed through unchanged.
     */
    override fun setTabCache(tabs: MutableList<PagerInfo.TabInfo>?) {
        CacheManager.getInstance().tabCache = tabs
    }

    override fun getTabCache(): MutableList<PagerInfo.TabInfo> {
        return CacheManager.getInstance().tabCache
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        // Registration goes to the shared DiPushCenter. Pass the same instance to unregister.
        DiPushCenter.registerDmcPushListener(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPushCenter.unregisterDmcPushListener(listener)
    }

    /**
     * A missing toggle gives null, which falls back to false; this does not depend on initialize.
     */
    override fun isNewVersionApollo(): Boolean {
        return ToggleServiceLocator.getInstance().getToggle("hhdriver_swich_msgcenter_new")
            ?.allow() ?: false
    }

}
