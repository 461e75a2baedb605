package com.tencent.navix.api.tts;

/**
 * Speaks the navigator's guidance; set with Navigator.setTTSPlayer().
 */
public interface NavigatorTTSPlayer {

    /** Speaks the text (dropped while muted). */
    void playText(String text);

    void setMuted(boolean muted);

    boolean isMuted();
}
