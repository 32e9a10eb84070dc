/*
 * A Wire message of one string field, oid; with the constructor private, instances come only from
 * Builder.build, which copies the builder's oid.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The push that the passenger paid for an order. */
public final class DriverMsgPayReq extends Message {

  /**
   * Field 1; null when build ran with no oid set, since nothing is checked.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String oid;

  private DriverMsgPayReq(Builder builder) {
    oid = builder.oid;
    setBuilder(builder);
  }

  public static final class Builder extends Message.Builder<DriverMsgPayReq> {
    public String oid;

    public Builder oid(String oid) {
      this.oid = oid;
      return this;
    }

    @Override
    public DriverMsgPayReq build() {
      return new DriverMsgPayReq(this);
    }
  }
}
