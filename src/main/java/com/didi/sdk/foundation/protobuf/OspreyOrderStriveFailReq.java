/*
 * A Wire message of one string field, oid; Builder.build is the only way in, as the constructor is
 * private.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The push that the driver's grab of an order failed. */
public final class OspreyOrderStriveFailReq extends Message {

  /**
   * Field 1 on the wire; left null when the builder was built without an oid, because nothing is
   * checked.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String oid;

  private OspreyOrderStriveFailReq(Builder builder) {
    oid = builder.oid;
    setBuilder(builder);
  }

  public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
    public String oid;

    public Builder oid(String oid) {
      this.oid = oid;
      return this;
    }

    @Override
    public OspreyOrderStriveFailReq build() {
      return new OspreyOrderStriveFailReq(this);
    }
  }
}
