/*
 * Stand-in for the recorder SDK's byte-array pool: it pools nothing and hands out a new, zeroed
 * array each time.
 */
package com.didi.sdk.audiorecorder.utils;

public final class BytePool {
    private BytePool() {
    }

    public static byte[] obtain(int size) {
        return new byte[size];
    }
}
