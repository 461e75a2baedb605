package com.tencent.navix.tts.api;

import com.tencent.navix.api.tts.NavigatorTTSPlayer;

/**
 * A guidance speaker that can also be stopped mid-sentence.
 */
public interface TTSPlayer extends NavigatorTTSPlayer {

    void stop();
}
