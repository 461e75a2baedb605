package com.tencent.navix.api.model;

/**
 * How much guidance is spoken (all of it, a brief version, or only warnings).
 */
public enum NavTTSMode {
    MODE_TTS_NORMAL, MODE_TTS_BRIEF, MODE_TTS_SILENT
}
