/*
 * Fixes, for pay pushes, the outer message type, the payload type and the payload class that
 * AbsNormalDiPushListener routes on; being final, they leave a subclass only onReceived to write.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/** The base of a listener for the push that the passenger paid. */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {
    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeDriverMsgPayReq

    final override fun getPayloadMsgTypeClazz() = DriverMsgPayReq::class.java
}
