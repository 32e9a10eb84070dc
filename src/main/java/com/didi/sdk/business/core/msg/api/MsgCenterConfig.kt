/*
 * Carries a message center's optional settings as a read-only value: a version flag, business
 * hooks, message data, a card factory, a tracker and a card registry. A mutable Builder gathers
 * the values through chained setters or the companion block, and build copies them into a config,
 * so a field stays null unless its setter was called.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData

class MsgCenterConfig(
    val isNewVersion: Boolean?,
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?,
    val cardRegistry: Map<Int, ICardFactory>?
) {

    class Builder {

        private var mIsNewVersion: Boolean? = null
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null
        private var mCardRegistry: Map<Int, ICardFactory>? = null

        /**
         * Each setter returns this builder through apply so calls chain, and calling a setter
         * again keeps only the last value.
         */
        fun isNewVersion(isNewVersion: Boolean) = apply {
            mIsNewVersion = isNewVersion
        }

        fun businessFunction(businessFunction: IBusinessFunction) = apply {
            mBusinessFunction = businessFunction
        }

        fun msgData(msgData: IMsgData) = apply {
            mMsgData = msgData
        }

        fun cardFactory(cardFactory: ICardFactory) = apply {
            mCardFactory = cardFactory
        }

        fun tracker(tracker: MsgTracker.ITrackerDelegate) = apply {
            mTracker = tracker
        }

        fun cardRegistry(cardRegistry: Map<Int, ICardFactory>) = apply {
            mCardRegistry = cardRegistry
        }

        /**
         * Each call makes a new config from the current values, so later setter calls leave
         * configs already built unchanged.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(
                mIsNewVersion,
                mBusinessFunction,
                mMsgData,
                mCardFactory,
                mTracker,
                mCardRegistry
            )
        }
    }

    companion object {
        /**
         * The block runs with a fresh Builder as its receiver, so build { isNewVersion(true) }
         * yields a config with only isNewVersion set and every other field null.
         */
        inline fun build(block: Builder.() -> Unit): MsgCenterConfig =
            Builder().apply { block() }.build()
    }
}
