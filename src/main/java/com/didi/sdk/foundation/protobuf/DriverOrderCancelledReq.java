/*
 * A Wire message holding one string, oid, made only by Builder.build because the constructor is
 * private.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The push that an order of the driver's was cancelled. */
public final class DriverOrderCancelledReq extends Message {

  /**
   * Field 1 on the wire; null when build ran without an oid, since no field is required.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String oid;

  private DriverOrderCancelledReq(Builder builder) {
    oid = builder.oid;
    setBuilder(builder);
  }

  public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
    public String oid;

    public Builder oid(String oid) {
      this.oid = oid;
      return this;
    }

    @Override
    public DriverOrderCancelledReq build() {
      return new DriverOrderCancelledReq(this);
    }
  }
}
