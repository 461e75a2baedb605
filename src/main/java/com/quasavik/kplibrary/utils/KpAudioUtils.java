package com.quasavik.kplibrary.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 通话状态判断
 */
public class KpAudioUtils {
    /** 正在通话（电话或网络语音）时返回 true */
    public static boolean phoneIsInUse(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return false;
        int mode = am.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
