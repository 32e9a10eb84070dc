/*
 * Initialises MsgBusinessService once, with a config built from the service's own remote version
 * flag and the three app objects below. It then registers the home message receiver for pushes.
 * The version flag is read at the moment init runs, so a later change of the remote toggle does
 * not reach this config.
 */
package com.peltelin.driver.app.third.msg

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.MsgCenterConfig
import com.peltelin.driver.msg.HomeMsgDmcReceiver

/**
 * Sets the message centre up: the version its remote toggle gives at start, the app's parts, and
 * the receiver of home message pushes.
 */
object MsgInitHelper {

    /**
     * Created once with the object, so every init call registers the same receiver instance.
     */
    private val homeMsgReceiver = HomeMsgDmcReceiver()

    @JvmStatic
    fun init() {
        val service = MsgBusinessService.getInstance()
        service.initialize(MsgCenterConfig.build {
            isNewVersion(service.isNewVersionApollo())
            businessFunction(BusinessFunction)
            msgData(MsgData)
            cardFactory(CardFactory)
        })
        service.registerDmcDiPushListener(homeMsgReceiver)
    }

    /** The centre asks the app for nothing yet. */
    private object BusinessFunction : IBusinessFunction

    /** The app's messages come as pushes, which HomeMsgDmcReceiver keeps. */
    private object MsgData : IMsgData

    /** The app shows its messages in the home rows and has no message-centre cards. */
    private object CardFactory : ICardFactory {
        /**
         * Returns null for every view type, so no card is created here.
         */
        override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? = null
    }
}
