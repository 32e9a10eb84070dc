/*
 * getValue gives each constant's wire number, 1 through 6; the numbers come from the constructor
 * arguments, so reordering the constants leaves them unchanged.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The payloads an app push message carries. */
public enum PushMessageType
    implements ProtoEnum {
  kPushMessageTypeDriverNewOrderComingReq(1),
  kPushMessageTypeDriverOrderCancelledReq(2),
  kPushMessageTypeOspreyOrderStriveFailReq(3),
  kPushMessageTypeOspreyOrderStriveSuccReq(4),
  kPushMessageTypeOspreyOrderStrivedReq(5),
  kPushMessageTypeDriverMsgPayReq(6);

  private final int value;

  private PushMessageType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
