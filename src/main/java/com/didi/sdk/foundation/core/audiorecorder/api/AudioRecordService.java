/*
 * Static facade over the recording service. Each call looks up the AudioRecordServiceProvider
 * through the SPI ServiceLoader and forwards to it. Only init and isRecording are exposed here.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

/** The app's access to the recording service: the provider registered with the SPI loader. */
public final class AudioRecordService {

    private static final AudioRecordService INSTANCE = new AudioRecordService();

    public static AudioRecordService getInstance() {
        return INSTANCE;
    }

    private AudioRecordServiceProvider provider() {
        // Looked up on every call rather than kept, so each call forwards to whatever the loader
        // returns at that moment.
        return ServiceLoader.load(AudioRecordServiceProvider.class).get();
    }

    public void init(AudioRecordConfig recordConfig, AudioRecordServiceConfig serviceConfig) {
        provider().init(recordConfig, serviceConfig);
    }

    public boolean isRecording() {
        return provider().isRecording();
    }
}
