/*
 * Stand-in for the recorder SDK's detector base, a device: no microphone feeds it, so
 * onPcm8kFeed is called by nobody but a subclass's caller, and the detect state stays as a
 * subclass sets it. Its echo detector is the AceDetector stand-in.
 */
package com.didi.sdk.audiorecorder.feature.detect;

import android.content.Context;

public class BaseDetectProxy {

    protected int detectState;

    protected final AceDetector aceDetector = new AceDetector();

    public BaseDetectProxy(Context context) {
    }

    public void onPcm8kFeed(byte[] buff, int size) {
    }

    protected void onDetectStart() {
    }

    protected void onDetectStop() {
    }
}
