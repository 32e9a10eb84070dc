/*
 * Keeps one TextToSpeech engine, made on the first play call, and speaks through it once its init
 * callback reports success.
 */
package com.didi.sdk.business.api;

import android.speech.tts.TextToSpeech;

/**
 * Speaks the app's prompts through the device's text-to-speech engine; a prompt given before the
 * engine is ready is spoken once it is.
 */
public class VoiceManager {

    private static final VoiceManager INSTANCE = new VoiceManager();

    private TextToSpeech tts;
    private boolean ready;
    /**
     * Holds only the latest text given before the engine is ready; a second play before then
     * replaces the first.
     */
    private String pending;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void play(String text) {
        if (tts == null) {
            tts = new TextToSpeech(ContextProviderService.getInstance().getAppContext(), this::onInit);
        }
        if (ready) {
            speak(text);
        } else {
            pending = text;
        }
    }

    private synchronized void onInit(int status) {
        // pending is cleared whether or not init succeeded, so text given before a failed init is
        // dropped.
        ready = status == TextToSpeech.SUCCESS;
        if (ready && pending != null) {
            speak(pending);
        }
        pending = null;
    }

    private void speak(String text) {
        // QUEUE_ADD puts the text after whatever is being spoken; the text itself is the utterance
        // id.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
    }
}
