/*
 * Listens for DMC pushes of the home-message type, records each push's type with MsgBoxTracker,
 * and stores its data in one of two message databases. Which one is decided on the main thread at
 * insert time by MsgBusinessService.isNewVersion.
 */
package com.peltelin.driver.msg

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.home.msg.HHHomeMsgDb
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.db.HomeMsgDb
import com.didi.sdk.tools.utils.Schedulers
import com.peltelin.driver.msg.msgbox.util.MsgBoxTracker

/**
 * Keeps each home message that comes as a DMC push, on the main thread, in the store that the
 * message centre's version picks.
 */
class HomeMsgDmcReceiver : DmcDiPushListener<HomeMsg> {

    override fun getTargetMsgTypes() = intArrayOf(MSG_TYPE_HOME_MSG)

    override fun onReceived(dmcMsg: DmcMsg<HomeMsg>) {
        // A push without data returns here, so it is neither tracked nor stored.
        val msg = dmcMsg.data ?: return
        MsgBoxTracker.trackDmc(dmcMsg.msgType.toString())
        // Only the insert moves to the main thread; tracking runs on the thread that delivered the
        // push.
        Schedulers.executeOnMainThread {
            if (MsgBusinessService.getInstance().isNewVersion) {
                HomeMsgDb.getInstance().insert(msg)
            } else {
                HHHomeMsgDb.getInstance().insert(msg)
            }
        }
    }

    companion object {
        /** The DMC type of a home message. */
        const val MSG_TYPE_HOME_MSG = 990010
    }
}
