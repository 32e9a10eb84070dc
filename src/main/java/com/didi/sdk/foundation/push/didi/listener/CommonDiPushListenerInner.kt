/*
 * Open so a subclass can serve another MsgType; dispatch picks listeners whose target type equals
 * the incoming type exactly and hands them the payload as is, null included.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.InnerDiPushListener

/** Hands each common message's text to the CommonDiPushListeners registered for its type. */
open class CommonDiPushListenerInner(msgType: MsgType = MsgType.kMsgTypeCommonMsgReq) :
    InnerDiPushListener<CommonDiPushListener>(msgType) {

    override fun dispatch(type: Int, payload: String?) {
        listeners.filter { it.getTargetMsgType() == type }.forEach { it.onReceived(payload) }
    }
}
