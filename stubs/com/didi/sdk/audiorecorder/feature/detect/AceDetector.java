/*
 * Stand-in for the recorder SDK's acoustic echo detector, a device: it detects nothing and hands
 * back the microphone frame as it came, whatever reference sound it is given.
 */
package com.didi.sdk.audiorecorder.feature.detect;

public class AceDetector {

    public byte[] sendData(byte[] mic, byte[] reference, int channels) {
        return mic;
    }
}
