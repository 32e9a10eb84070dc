package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType

/** The common messages of the Hh business line. */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner(MsgType.kMsgTypeHhCommonMsgReq)
