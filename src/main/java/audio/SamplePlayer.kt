/*
 * Streams 16-bit PCM samples to an AudioTrack from a worker thread, in chunks of up to 1024
 * frames, starting at position. start launches a writer. pause stops it by clearing playing and
 * bumping generation. A writer advances position only while its generation still matches and no
 * seek moved position during its write, so a seek or pause is never overwritten. release pauses
 * first, and the track cannot be used after it.
 */
package audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper

/**
 * The ringtone editor's preview player (Ringdroid's SamplePlayer): plays the decoded samples of a
 * [SoundFile] through an AudioTrack from a position in ms, on its own thread. [onCompletion] runs on
 * the main thread when the samples run out.
 */
class SamplePlayer(private val soundFile: SoundFile) {
    private val samples = soundFile.samples()
    private val channels = soundFile.channels
    private val sampleRate = soundFile.sampleRate
    /**
     * The buffer is the platform minimum or a tenth of a second of audio, whichever is larger. For
     * example, at 44100 Hz stereo that is 44100 * 2 * 2 / 10 = 17640 bytes.
     */
    private val track: AudioTrack = AudioTrack.Builder()
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        .setAudioFormat(
            AudioFormat.Builder().setSampleRate(sampleRate).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(if (channels == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO)
                .build()
        )
        .setBufferSizeInBytes(
            AudioTrack.getMinBufferSize(
                sampleRate,
                if (channels == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT
            ).coerceAtLeast(sampleRate * channels * 2 / 10)
        )
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The next sample (per channel) to hand to the track. */
    @Volatile private var position = 0
    @Volatile private var playing = false
    /** Bumped on each pause so a writer thread left over from before it stops touching the track. */
    @Volatile private var generation = 0
    private var thread: Thread? = null
    var onCompletion: (() -> Unit)? = null

    fun isPlaying(): Boolean = playing

    /** The position in ms of the samples handed to the track so far. */
    fun currentPosition(): Int = (position.toLong() * 1000 / sampleRate).toInt()

    /**
     * Converts ms to a frame index; at 44100 Hz, 1500 ms gives 66150. The index is clamped to
     * 0..numSamples, so a seek past the end makes the next start post onCompletion at once.
     */
    fun seekTo(msec: Int) {
        synchronized(this) {
            // The lock pairs with the writer's advance, so a seek made during a write is the value
            // that stays.
            position = (msec.toLong() * sampleRate / 1000).toInt().coerceIn(0, soundFile.numSamples)
        }
    }

    fun start() {
        // Ignored while playing, so start does not launch a second writer.
        if (playing) return
        playing = true
        // The writer keeps the generation it started under. A later pause bumps generation and
        // ends this writer, even if start sets playing again before the writer checks.
        val gen = generation
        track.play()
        thread = Thread({
            // Reused buffer for one chunk of interleaved samples: 1024 shorts for mono, 2048 for
            // stereo.
            val chunk = ShortArray(1024 * channels)
            while (playing && gen == generation && position < soundFile.numSamples) {
                val from = position
                // The last chunk may be short. For example, with numSamples 2500 and from 2048,
                // count is 452.
                val count = minOf(1024, soundFile.numSamples - from)
                // Samples are interleaved, so frame from starts at index from * channels.
                for (i in 0 until count * channels) chunk[i] = samples.get(from * channels + i)
                // write blocks until the track has room, which paces the loop to playback speed.
                track.write(chunk, 0, count * channels)
                // Advances only if no pause or seek happened during the write.
                synchronized(this@SamplePlayer) {
                    if (gen == generation && position == from) position = from + count
                }
            }
            // Completion is posted only when the samples ran out, not when a pause ended the loop.
            if (playing && gen == generation) mainHandler.post { onCompletion?.invoke() }
        }, "SamplePlayer").also { it.start() }
    }

    fun pause() {
        playing = false
        // Bumped under the same lock as the writer's advance, so the two cannot interleave.
        synchronized(this) { generation++ }
        track.pause()
        // Waits at most 500 ms. A writer still blocked in write after that exits on its own at the
        // generation check.
        thread?.join(500)
        thread = null
    }

    fun release() {
        pause()
        // pause runs first, so playback and the writer are stopped before the track's resources
        // are freed.
        track.release()
    }
}
