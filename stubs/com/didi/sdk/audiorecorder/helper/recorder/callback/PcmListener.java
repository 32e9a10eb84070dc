/*
 * Stand-in for the recorder SDK's PCM listener type: hears the PCM a detector hands on.
 */
package com.didi.sdk.audiorecorder.helper.recorder.callback;

public interface PcmListener {
    void onPcmFeed(byte[] data, int size);
}
