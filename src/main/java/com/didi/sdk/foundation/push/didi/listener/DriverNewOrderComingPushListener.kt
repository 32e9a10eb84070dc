/*
 * Pins the generic push listener base to the driver new-order-coming payload by fixing three
 * values that subclasses cannot override, since each override is final.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class DriverNewOrderComingPushListener
    : AbsNormalDiPushListener<DriverNewOrderComingReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    }

    // The return type is bound to the base class's type argument, so the compiler accepts no class
    // other than DriverNewOrderComingReq here.
    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java
    }
}
