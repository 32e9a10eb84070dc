/*
 * A Wire message with one string field, oid; since the constructor is private, only Builder.build
 * makes instances.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The push that the driver grabbed an order. */
public final class OspreyOrderStriveSuccReq extends Message {

  /**
   * Field 1 on the wire; null if build ran before any oid was set, as nothing is validated.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String oid;

  private OspreyOrderStriveSuccReq(Builder builder) {
    oid = builder.oid;
    setBuilder(builder);
  }

  public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
    public String oid;

    public Builder oid(String oid) {
      this.oid = oid;
      return this;
    }

    @Override
    public OspreyOrderStriveSuccReq build() {
      return new OspreyOrderStriveSuccReq(this);
    }
  }
}
