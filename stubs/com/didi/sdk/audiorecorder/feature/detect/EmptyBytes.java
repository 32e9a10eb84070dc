/*
 * Stand-in for the recorder SDK's shared empty byte array.
 */
package com.didi.sdk.audiorecorder.feature.detect;

public final class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];

    private EmptyBytes() {
    }
}
