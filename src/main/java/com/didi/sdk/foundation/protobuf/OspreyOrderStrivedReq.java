/*
 * A Wire message holding a single string, oid, which only Builder.build can make, because the
 * constructor is private.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The push that another driver took an order. */
public final class OspreyOrderStrivedReq extends Message {

  /**
   * Field 1 on the wire; null when no oid reached the builder, since build checks nothing.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String oid;

  private OspreyOrderStrivedReq(Builder builder) {
    oid = builder.oid;
    setBuilder(builder);
  }

  public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
    public String oid;

    public Builder oid(String oid) {
      this.oid = oid;
      return this;
    }

    @Override
    public OspreyOrderStrivedReq build() {
      return new OspreyOrderStrivedReq(this);
    }
  }
}
