package com.obridex.video.manager

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Plays the call sounds: the ringing tone while a call rings, and a short tone when a call ends. The tones come from
 * the system tone generator, so no sound files are needed.
 */
class SoundPoolManager private constructor() {
    private var toneGenerator: ToneGenerator? = null
    private var isRinging = false

    private fun generator(): ToneGenerator =
        toneGenerator ?: ToneGenerator(AudioManager.STREAM_VOICE_CALL, VOLUME).also { toneGenerator = it }

    @Synchronized
    fun playRinging() {
        if (isRinging) return
        generator().startTone(ToneGenerator.TONE_SUP_RINGTONE)
        isRinging = true
    }

    @Synchronized
    fun stopRinging() {
        if (!isRinging) return
        toneGenerator?.stopTone()
        isRinging = false
    }

    @Synchronized
    fun playDisconnect() {
        stopRinging()
        generator().startTone(ToneGenerator.TONE_PROP_PROMPT, DISCONNECT_TONE_MS)
    }

    /** Frees the tone generator; the next sound creates a new one. */
    @Synchronized
    fun release() {
        stopRinging()
        toneGenerator?.release()
        toneGenerator = null
        instance = null
    }

    companion object {
        private const val VOLUME = 80
        private const val DISCONNECT_TONE_MS = 300

        private var instance: SoundPoolManager? = null

        @Synchronized
        fun getInstance(context: Context): SoundPoolManager =
            instance ?: SoundPoolManager().also { instance = it }
    }
}
