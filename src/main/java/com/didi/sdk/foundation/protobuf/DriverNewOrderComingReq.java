/*
 * A Wire message with a single string field, oid; the private constructor leaves Builder.build as
 * the only way to make one.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The push that a new order is coming to the driver. */
public final class DriverNewOrderComingReq extends Message {

  /**
   * Field 1 on the wire; stays null if the builder never got an oid, as build checks nothing.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String oid;

  private DriverNewOrderComingReq(Builder builder) {
    oid = builder.oid;
    setBuilder(builder);
  }

  public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
    public String oid;

    public Builder oid(String oid) {
      this.oid = oid;
      return this;
    }

    @Override
    public DriverNewOrderComingReq build() {
      return new DriverNewOrderComingReq(this);
    }
  }
}
