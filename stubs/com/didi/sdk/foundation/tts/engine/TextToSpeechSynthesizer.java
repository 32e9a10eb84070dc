/*
 * Stand-in for the TTS engine, a device: it speaks nothing. play splits a text into segments at
 * sentence marks and speaks it as a task, in place of any task still speaking (a blank text, or
 * any text once the engine is released, is a player error); the lifecycle callback hears each
 * task start and end. endSegment, its own API for tests and tries, ends the next segment of the
 * speaking task, spoken or failed, and tells the task's listener. cancel ends the task if it
 * speaks and answers how many tasks it ended.
 */
package com.didi.sdk.foundation.tts.engine;

import android.content.Context;

import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback;

public class TextToSpeechSynthesizer {

    private static volatile TextToSpeechSynthesizer latest;

    private TtsTaskLifecycleCallback callback;
    private Task speaking;
    private boolean released;

    public TextToSpeechSynthesizer(Context context) {
        latest = this;
    }

    public void setTaskLifecycleListener(TtsTaskLifecycleCallback callback) {
        this.callback = callback;
    }

    public boolean play(String text, int taskId, TtsPlayer.Listener listener) {
        if (released || text == null || text.trim().isEmpty()) {
            listener.onTTSPlayerError(taskId);
            return false;
        }
        if (speaking != null) {
            end();
        }
        speaking = new Task(taskId, text.trim().split("(?<=[.!?。！？])\\s*").length, listener);
        if (callback != null) {
            callback.onTaskStart(taskId);
        }
        return true;
    }

    public int cancel(int taskId) {
        if (speaking == null || speaking.id != taskId) {
            return 0;
        }
        end();
        return 1;
    }

    public void release() {
        speaking = null;
        released = true;
    }

    /** Ends the speaking task's next segment; false when no task speaks. */
    public static boolean endSegment(boolean spoken) {
        TextToSpeechSynthesizer engine = latest;
        if (engine == null || engine.speaking == null) {
            return false;
        }
        Task task = engine.speaking;
        if (spoken) {
            task.listener.onNewSegmentComplete(task.id);
        } else {
            task.listener.onSegmentError(task.id);
        }
        if (--task.segments == 0) {
            engine.end();
        }
        return true;
    }

    private void end() {
        int id = speaking.id;
        speaking = null;
        if (callback != null) {
            callback.onTaskEnd(id);
        }
    }

    private static final class Task {
        final int id;
        int segments;
        final TtsPlayer.Listener listener;

        Task(int id, int segments, TtsPlayer.Listener listener) {
            this.id = id;
            this.segments = segments;
            this.listener = listener;
        }
    }
}
