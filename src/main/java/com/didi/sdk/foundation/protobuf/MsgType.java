/*
 * Each constant carries the number that getValue returns for the wire, 1 through 5;
 * CommonDiPushListenerInner and DmcDiPushListenerInner each default to one of them.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The types of the messages on the push connection. */
public enum MsgType
    implements ProtoEnum {
  kMsgTypeAppPushMessageReq(1),
  kMsgTypeCommonMsgReq(2),
  kMsgTypeHhCommonMsgReq(3),
  kMsgTypeDmcMsgReq(4),
  kMsgTypeHhDmcMsgReq(5);

  private final int value;

  private MsgType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
