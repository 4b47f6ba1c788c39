/*
 * Holds the state and helpers for a player that writes eight-channel 16-bit PCM to an AudioTrack
 * on the given audio session. Speaker and mode switches are kept in AppPreferences, not in fields,
 * so every read sees the latest setting. createAudioTrack builds the track with the current speed;
 * setSpeed updates it later. The filters and the delay line sit in the companion and are shared by
 * all players.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.PlaybackParams
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import app.settings.AppPreferences
import java.util.concurrent.locks.ReentrantLock

/**
 * The decoding player: MediaExtractor and MediaCodec feed PlaybackRunnable, which spreads the
 * decoded stereo over eight channels (FL, FR, FC, LFE, BL, BR, SL, SR) with the speaker switches
 * and writes them to an AudioTrack on the player's audio session, so the session's effects act on
 * it. The switches and the 3D (surround) and 8D (panning) modes are stored in the preferences
 * (FL..BC, M3D, M8D), which the effects screens read back.
 */
open class AudioPlayer(val context: Context, val preferences: AppPreferences, val audioSessionId: Int) {
    var codec: MediaCodec? = null
    var extractor: MediaExtractor? = null
    var audioTrack: AudioTrack? = null
    var wakeLock: PowerManager.WakeLock? = null
    val pauseLock = Object()
    val trackLock = ReentrantLock()
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val bufferInfo = MediaCodec.BufferInfo()

    /**
     * Volatile, so a change made on one thread is seen on another thread's next read.
     */
    @Volatile var state = PlayerState.IDLE
    /** False stops the decode loop. */
    @Volatile var isActive = false
    @Volatile var isDecoding = false
    @Volatile var flushPending = false

    /**
     * Defaults until createAudioTrack replaces them with the decoder's values.
     */
    var sampleRate = 44100
    var channelCount = 2
    /** Decoded shorts written so far, two per stereo frame. */
    var samplesWritten = 0L
    var timeScale = 1f
    /** The playing speed (1 is normal); it stays set across songs, each new track gets it. */
    var playbackSpeed = 1f
        /**
         * Only setSpeed writes it, so the field and the track's speed stay in step.
         */
        private set
    /** Seconds for the 8D sound to travel once around the seven speakers and back. */
    var panPeriod = 8f
    /** Frames before the rear channels start, while the delay line fills. */
    var delayCounter = -REAR_DELAY_FRAMES

    /** Called on the main thread when the stream has played to its end. */
    var onCompletion: (() -> Unit)? = null

    /**
     * Each getter reads the preference again; sideLeft and sideRight read the BL and BR switches,
     * and lfe reads BC.
     */
    val surroundEnabled: Boolean get() = isSpeakerEnabled(SpeakerPosition.M3D)
    val panningEnabled: Boolean get() = isSpeakerEnabled(SpeakerPosition.M8D)
    val frontLeftEnabled: Boolean get() = isSpeakerEnabled(SpeakerPosition.FL)
    val frontRightEnabled: Boolean get() = isSpeakerEnabled(SpeakerPosition.FR)
    val centerEnabled: Boolean get() = isSpeakerEnabled(SpeakerPosition.FC)
    val sideLeftEnabled: Boolean get() = isSpeakerEnabled(SpeakerPosition.BL)
    val sideRightEnabled: Boolean get() = isSpeakerEnabled(SpeakerPosition.BR)
    val lfeEnabled: Boolean get() = isSpeakerEnabled(SpeakerPosition.BC)

    /** The 3D switch's form of [setSpeakerEnabled] (SwitchCheckedListener). */
    fun setEffectEnabled(effect: SpeakerPosition, enabled: Boolean) = setSpeakerEnabled(effect, enabled)

    fun setSpeakerEnabled(speaker: SpeakerPosition, enabled: Boolean) {
        preferences.setSpeakerEnabled(speaker, enabled)
    }

    fun isSpeakerEnabled(speaker: SpeakerPosition): Boolean = preferences.getSpeakerEnabled(speaker)

    /** An eight-channel 16-bit track at the decoder's rate; channelCount is the decoder's. */
    fun createAudioTrack(sampleRate: Int, channelCount: Int) {
        this.sampleRate = sampleRate
        this.channelCount = channelCount
        // The track is always 7.1 whatever the source has; channelCount only records the decoder's
        // layout.
        val mask = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        val minSize = AudioTrack.getMinBufferSize(sampleRate, mask, AudioFormat.ENCODING_PCM_16BIT)
        // The buffer is the larger of the platform minimum and sampleRate × 16 / 10 bytes: at
        // 44100 Hz that is 70560 bytes, 4410 frames of 16 bytes, about 100 ms. Session 0 means
        // none was given, so the platform generates one.
        audioTrack = AudioTrack(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build(),
            AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(mask)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(),
            maxOf(minSize, sampleRate * 16 / 10),
            AudioTrack.MODE_STREAM,
            if (audioSessionId != 0) audioSessionId else AudioManager.AUDIO_SESSION_ID_GENERATE
        )
        applySpeed()
    }

    /** Sets the playing speed (0.5, 1, 1.5 or 2 from the editing sheet) on the track now and later. */
    fun setSpeed(speed: Float) {
        playbackSpeed = speed
        applySpeed()
    }

    private fun applySpeed() {
        // With no track yet this does nothing; the speed is kept and applied when the track is
        // built.
        audioTrack?.playbackParams = PlaybackParams().allowDefaults().setSpeed(playbackSpeed)
    }

    /** Holds the wake lock while playing; a finished stream lets it go. */
    fun updatePlayback(playing: Boolean) {
        if (playing) {
            // The acquire times out after ten minutes even while playing continues, unless it is
            // called again.
            wakeLock?.acquire(10 * 60 * 1000L)
        } else {
            // Releases only a held lock, since releasing one that is not held throws.
            wakeLock?.let { if (it.isHeld) it.release() }
        }
    }

    /** A first-order low-pass filter over one channel's samples. */
    class LowPassFilter(cutoffHz: Double, sampleRate: Double) {
        /**
         * alpha = 1 / (1 + fs / (2π fc)); at 120 Hz and 44100 Hz that is about 0.0168, so each
         * output moves under 2% toward the new sample.
         */
        private val alpha = 1.0 / (1.0 + sampleRate / (2 * Math.PI * cutoffHz))
        private var last = 0.0

        /** Filters the next sample. */
        fun a(sample: Double): Double {
            // The state carries from one call to the next, so one filter must see a single
            // channel's samples in order.
            last += alpha * (sample - last)
            return last
        }
    }

    companion object {
        /** About 15 ms at 44.1 kHz, the rear channels' delay behind the front. */
        const val REAR_DELAY_FRAMES = 660

        /**
         * Built once for 44100 Hz and shared by all players; each keeps one running state.
         */
        val frontFilter = LowPassFilter(12000.0, 44100.0)
        val lfeFilter = LowPassFilter(120.0, 44100.0)
        val rearFilter = LowPassFilter(7000.0, 44100.0)
        val delayLine = ArrayDeque<Float>()

        /** Half the sum of two samples, clipped to 16 bits. */
        fun mix(a: Int, b: Int): Int = ((a + b) / 2).coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
    }
}
