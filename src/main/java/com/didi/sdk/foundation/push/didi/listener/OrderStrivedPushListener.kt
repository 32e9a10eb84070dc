/*
 * Pins the generic push listener base to the order-strived payload, fixing its message type,
 * payload type and payload class through final overrides.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单被抢推送监听器
 */
abstract class OrderStrivedPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {
    /**
     * All five listeners in this package return this same outer message type, so they differ only
     * in the payload type and payload class below.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
