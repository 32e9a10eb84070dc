/*
 * Its one constant carries wire number 1, which getValue returns whatever the declaration order.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The business line a map or location request is made for. */
public enum SourceType
    implements ProtoEnum {
  SourceTypeHonghu(1);

  private final int value;

  private SourceType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
