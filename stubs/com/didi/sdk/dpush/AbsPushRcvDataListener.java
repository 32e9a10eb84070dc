/*
 * Stand-in for the push SDK's receiver type: a listener for the messages of one type, which
 * DPushManager hands each message's bytes.
 */
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {

    /** The message type this listener takes. */
    public abstract int getPushType();

    public abstract void onReceive(byte[] data);
}
