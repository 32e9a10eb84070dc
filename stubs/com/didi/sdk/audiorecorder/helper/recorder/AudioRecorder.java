/*
 * Stand-in for the recorder SDK's audio recorder, a device: it records nothing. start, pause and
 * stop move it between idle, recording and paused and tell the record listener (a start while
 * paused resumes). tick, its own API for tests and tries, counts recorded seconds while it
 * records and tells the duration listener the total; a piece ends on stop, on slice, or once it
 * is as long as the split length, and goes to the uploader as a record. It never fails, so the
 * error listener is kept and never told.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.helper.AudioUploader;
import com.didi.sdk.audiorecorder.model.RecordResult;

import java.util.function.IntSupplier;

public class AudioRecorder {

    public interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    public interface OnErrorListener {
        void onError(int errCode);
    }

    public interface DurationChangedListener {
        void onTimeTick(int duration);
    }

    private enum State { IDLE, RECORDING, PAUSED }

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private State state = State.IDLE;
    private int duration;
    private int pieceSeconds;
    private IntSupplier splitSeconds = () -> 0;
    private RecordListener recordListener;
    private OnErrorListener errorListener;
    private DurationChangedListener durationListener;

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void setRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setDurationChangedListener(DurationChangedListener listener) {
        durationListener = listener;
    }

    /** The length, in seconds, at which a piece ends; 0 never ends one. */
    public void setSplitSeconds(IntSupplier seconds) {
        splitSeconds = seconds;
    }

    public synchronized void start() {
        if (state == State.RECORDING) {
            return;
        }
        boolean resume = state == State.PAUSED;
        state = State.RECORDING;
        if (resume) {
            recordListener.onResume();
        } else {
            duration = 0;
            pieceSeconds = 0;
            recordListener.onStart();
        }
    }

    public synchronized void pause() {
        if (state == State.RECORDING) {
            state = State.PAUSED;
            recordListener.onPause();
        }
    }

    public synchronized void stop() {
        if (state != State.IDLE) {
            endPiece();
            state = State.IDLE;
            recordListener.onStop();
        }
    }

    public synchronized void slice() {
        if (state != State.IDLE) {
            endPiece();
        }
    }

    public synchronized void tick(int seconds) {
        if (state != State.RECORDING) {
            return;
        }
        duration += seconds;
        pieceSeconds += seconds;
        durationListener.onTimeTick(duration);
        int split = splitSeconds.getAsInt();
        if (split > 0 && pieceSeconds >= split) {
            endPiece();
        }
    }

    private void endPiece() {
        pieceSeconds = 0;
        AudioUploader.getInstance().upload(new RecordResult(System.currentTimeMillis()));
    }
}
