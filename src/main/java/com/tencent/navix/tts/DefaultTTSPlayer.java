package com.tencent.navix.tts;

import android.speech.tts.TextToSpeech;

import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.tts.api.TTSPlayer;

import java.util.Locale;

/**
 * The SDK's guidance speaker: Android's text-to-speech, in Chinese. Texts given before the engine
 * is ready are spoken once it is.
 */
public class DefaultTTSPlayer implements TTSPlayer {

    private TextToSpeech tts;
    private boolean ready;
    private String pending;
    private boolean muted;

    private TextToSpeech engine() {
        if (tts == null && NavigatorZygote.applicationContext != null) {
            tts = new TextToSpeech(NavigatorZygote.applicationContext, status -> {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.CHINA);
                    if (pending != null) {
                        playText(pending);
                    }
                }
            });
        }
        return tts;
    }

    @Override
    public void playText(String text) {
        if (muted || text == null || text.isEmpty() || engine() == null) {
            return;
        }
        if (!ready) {
            pending = text;
            return;
        }
        pending = null;
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "navix");
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (muted) {
            stop();
        }
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void stop() {
        pending = null;
        if (tts != null && ready) {
            tts.stop();
        }
    }
}
