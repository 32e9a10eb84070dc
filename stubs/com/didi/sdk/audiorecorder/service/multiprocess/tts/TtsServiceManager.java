/*
 * Stand-in for the recorder SDK's manager of the speech process: no such process starts here, so
 * the listener it is given is kept and never told.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.tts;

public class TtsServiceManager {

    /** Hears the speech process; the stand-in has none to tell of. */
    public interface ServiceListener {
    }

    private static final TtsServiceManager INSTANCE = new TtsServiceManager();

    private ServiceListener listener;

    public static TtsServiceManager getInstance() {
        return INSTANCE;
    }

    public void setServiceListener(ServiceListener listener) {
        this.listener = listener;
    }
}
