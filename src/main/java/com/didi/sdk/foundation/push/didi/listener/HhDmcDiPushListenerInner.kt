package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType

/** The DMC messages of the Hh business line. */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner(MsgType.kMsgTypeHhDmcMsgReq)
