/*
 * Stand-in for the recorder SDK's client of the speech process's sound server: it connects to
 * nothing, so its PCM callback is kept and never told; it keeps the address it is given.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.tts;

public class TtsClient {

    public interface PcmDataCallback {
        void onPcmData(byte[] data, int size);
    }

    private String address;
    private final int bufferSize;
    private PcmDataCallback callback;
    private boolean connected;

    public TtsClient(String address, int bufferSize) {
        this.address = address;
        this.bufferSize = bufferSize;
    }

    public void setPcmDataCallback(PcmDataCallback callback) {
        this.callback = callback;
    }

    public void updateAddress(String address) {
        this.address = address;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }
}
