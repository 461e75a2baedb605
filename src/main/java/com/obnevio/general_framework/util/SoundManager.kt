package com.obnevio.general_framework.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.obnevio.general_framework.interfaces.PlayCompleteListener
import java.util.Locale

/**
 * The trip's voice prompts: short sound files, the spoken "passenger on board" notice with the
 * last digits of the passenger's phone, and pushed texts. One prompt plays at a time; a new one stops the last.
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

    /** speaks [text] and tells [listener] when it has been spoken (or when no speech engine can speak it) */
    fun speak(context: Context, text: String, listener: PlayCompleteListener? = null) {
        stop()
        val done = object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}
            override fun onDone(utteranceId: String?) { listener?.onComplete() }
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) { listener?.onComplete() }
        }
        val engine = tts
        if (engine != null) {
            engine.setOnUtteranceProgressListener(done)
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "soundWei")
            return
        }
        tts = TextToSpeech(context.applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS) tts?.run {
                setLanguage(Locale.CHINA)
                setOnUtteranceProgressListener(done)
                speak(text, TextToSpeech.QUEUE_FLUSH, null, "soundWei")
            } else { tts = null; listener?.onComplete() }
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
