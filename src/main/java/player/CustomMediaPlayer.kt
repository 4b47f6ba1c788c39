/*
 * Wraps the AudioPlayer engine in a MediaPlayer-like lifecycle: IDLE, PREPARING, PREPARED, STARTED
 * and PAUSED, then back to IDLE through reset. Callers set path and move state to PREPARING before
 * prepare(), because its result is installed only while state is still PREPARING. prepare opens
 * the extractor and decoder, then hands them over through handler. start() launches
 * PlaybackRunnable on a decode thread that shares state, isActive, samplesWritten and pauseLock
 * with these methods, so reset stops that thread before freeing the codec it reads.
 */
package player

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Log
import app.audio.AudioPlayer
import app.audio.PlaybackRunnable
import app.audio.PlayerState
import app.settings.AppPreferences

/**
 * The service's player: one path at a time, decoded by the AudioPlayer engine on its own thread,
 * on the shared audio session. prepare() runs off the main thread; onPreparedListener and
 * onCompletionListener are called on the main thread.
 */
class CustomMediaPlayer(
    context: Context,
    preferences: AppPreferences,
    audioSessionId: Int
) : AudioPlayer(context, preferences, audioSessionId) {
    var path: String? = null
    var onPreparedListener: (() -> Unit)? = null
    var onCompletionListener: (() -> Unit)? = null

    val validStatesForPrepare = setOf(PlayerState.IDLE, PlayerState.PREPARING)

    private var decodeThread: Thread? = null
    private var durationMs = 0

    init {
        onCompletion = { onCompletionListener?.invoke() }
    }

    /** Length of the prepared track in ms; 0 before a track is prepared. */
    val duration: Int
        get() = if (isLoaded()) durationMs else 0

    /** The played position in ms, from the frames written so far. */
    fun currentPosition(): Int =
        if (isLoaded()) (samplesWritten * 1000 / (sampleRate.toLong() * channelCount)).toInt() else 0

    /** The played position, as PowerStateCollector reads it. */
    fun position(): Int = currentPosition()

    /**
     * Gates duration and position, which read 0 in IDLE and PREPARING; when loaded, position is
     * samplesWritten * 1000 / (sampleRate * channelCount), so 88 200 samples at 44 100 Hz stereo
     * give 1 000 ms.
     */
    private fun isLoaded() = state == PlayerState.PREPARED || state == PlayerState.STARTED ||
        state == PlayerState.PAUSED || state == PlayerState.PLAYBACK_COMPLETED

    /**
     * Throws IllegalStateException outside validStates; checkState(validStatesForPrepare), for
     * example, passes only in IDLE or PREPARING.
     */
    fun checkState(validStates: Set<PlayerState>) {
        if (state !in validStates) throw IllegalStateException("Invalid player state: $state")
    }

    /** Opens the first audio track of path and its decoder; a failure leaves the player idle. */
    fun prepare() {
        // With no path, prepare returns and leaves state untouched.
        val source = path ?: return
        try {
            val newExtractor = MediaExtractor()
            newExtractor.setDataSource(source)
            // first() throws NoSuchElementException when no track's MIME starts with "audio/", so
            // a file without audio lands in the catch and leaves the player IDLE.
            val track = (0 until newExtractor.trackCount).first {
                newExtractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            }
            newExtractor.selectTrack(track)
            val format = newExtractor.getTrackFormat(track)
            // The MIME is non-null here, because this same track's MIME matched "audio/" above.
            val newCodec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            newCodec.configure(format, null, null, 0)
            // The player's fields change only inside the posted block, never on the thread that
            // calls prepare; until then the new objects stay local.
            handler.post {
                // A reset or another prepare while this one ran leaves these unused.
                if (state == PlayerState.PREPARING && path == source && codec == null) {
                    extractor = newExtractor
                    codec = newCodec
                    // KEY_DURATION is in microseconds, so 245 000 000 becomes 245 000 ms; a format
                    // without it reports 0.
                    durationMs = if (format.containsKey(MediaFormat.KEY_DURATION))
                        (format.getLong(MediaFormat.KEY_DURATION) / 1000).toInt() else 0
                    createAudioTrack(
                        format.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                        format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    )
                    // PREPARED is set before the listener runs, so the listener may call start()
                    // at once.
                    state = PlayerState.PREPARED
                    onPreparedListener?.invoke()
                } else {
                    // A stale result is freed here, so it does not keep a decoder open.
                    newCodec.release()
                    newExtractor.release()
                }
            }
        } catch (e: Exception) {
            Log.e("CustomMediaPlayer", "cannot prepare $source: ${e.message}")
            // Sets IDLE at once on the calling thread, and onPreparedListener is not called.
            state = PlayerState.IDLE
        }
    }

    fun start() {
        when (state) {
            PlayerState.PREPARED -> {
                state = PlayerState.STARTED
                isActive = true
                // A fresh start resets the counters, so position counts from 0 again.
                samplesWritten = 0L
                delayCounter = -REAR_DELAY_FRAMES
                delayLine.clear()
                audioTrack?.play()
                // Each start from PREPARED creates one decode thread, while a resume from PAUSED
                // keeps the existing one.
                decodeThread = Thread(PlaybackRunnable(this, 0), "CustomMediaPlayer").also { it.start() }
            }
            PlayerState.PAUSED -> {
                state = PlayerState.STARTED
                audioTrack?.play()
                // Wakes any thread waiting on pauseLock.
                synchronized(pauseLock) { pauseLock.notifyAll() }
            }
            else -> return
        }
        // Reached only after a real start or resume, since every other state returns before this.
        updatePlayback(true)
    }

    fun pause() {
        // Only a started player pauses; any other state is left as it is.
        if (state != PlayerState.STARTED) return
        state = PlayerState.PAUSED
        audioTrack?.pause()
        updatePlayback(false)
    }

    /** Stops the decode thread and releases the track, decoder and extractor. */
    fun reset() {
        // isActive and state change before the wake-up below, so whatever wakes sees the player
        // stopped.
        isActive = false
        state = PlayerState.IDLE
        // A paused track lets a blocked write return, so the decode thread can see isActive.
        audioTrack?.pause()
        synchronized(pauseLock) { pauseLock.notifyAll() }
        // Waits at most one second; the codec and track are released afterwards whether or not the
        // thread has ended.
        decodeThread?.join(1000)
        decodeThread = null
        codec?.release()
        codec = null
        extractor?.release()
        extractor = null
        audioTrack?.release()
        audioTrack = null
        // reset from any state, IDLE included, ends by reporting playback off.
        updatePlayback(false)
    }
}
