package com.obnevio.general_framework.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import com.obnevio.general_framework.interfaces.PlayCompleteListener
import java.util.Locale

/**
 * The trip's voice prompts: short sound files, and the spoken "passenger on board" notice with the
 * last digits of the passenger's phone. One prompt plays at a time; a new one stops the last.
 */
class SoundManager private constructor() {

    private var player: MediaPlayer? = null
    private var tts: TextToSpeech? = null

    /** plays the sound and tells [listener] when it has finished */
    fun playSound(fd: AssetFileDescriptor, listener: PlayCompleteListener?) {
        stop()
        player = MediaPlayer().apply {
            setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            fd.close()
            setOnCompletionListener { it.release(); if (player === it) player = null; listener?.onComplete() }
            prepare()
            start()
        }
    }

    /**
     * Speaks the boarding notice for the passenger whose phone ends in [lastDigits]. [type]: "1"
     * night with the health-code reminder, "2" day with it, "3" night, "4" day.
     */
    fun playSoundWei(type: String, lastDigits: String?, context: Context?) {
        val digits = lastDigits.orEmpty().toCharArray().joinToString(" ")
        val text = "尾号${digits}的乘客已上车，" + when (type) {
            "1" -> "请提醒乘客出示健康码并佩戴口罩，夜间行车，请注意安全"
            "2" -> "请提醒乘客出示健康码并佩戴口罩，系好安全带"
            "3" -> "请提醒乘客系好安全带，夜间行车，请注意安全"
            else -> "请提醒乘客系好安全带"
        }
        speak(context ?: return, text)
    }

    private fun speak(context: Context, text: String) {
        stop()
        val engine = tts
        if (engine != null) {
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "soundWei")
            return
        }
        tts = TextToSpeech(context.applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS) tts?.run {
                setLanguage(Locale.CHINA)
                speak(text, TextToSpeech.QUEUE_FLUSH, null, "soundWei")
            } else tts = null
        }
    }

    private fun stop() {
        player?.release()
        player = null
        tts?.stop()
    }

    companion object {
        private val sInstance by lazy { SoundManager() }

        @JvmStatic
        fun getInstance(): SoundManager = sInstance
    }
}
