/*
 * Stand-in for the push SDK's connection listener: hears each change of the connection, with one
 * of TPushManager's codes.
 */
package com.didi.sdk.tpush;

public interface IConnectionRspListener {

    void onConnectionRsp(int code);
}
