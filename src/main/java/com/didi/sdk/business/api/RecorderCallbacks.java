package com.didi.sdk.business.api;

/** The callbacks of the old record service's recorder. */
public interface RecorderCallbacks {

    /** What a {@link RecordServiceProvider.Recorder} reports to. */
    interface Callback {
    }
}
