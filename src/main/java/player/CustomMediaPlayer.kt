package player

import android.content.Context
import android.media.AudioTrack
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import app.audio.PlayerState
import app.settings.AppPreferences

/**
 * The service's player: plays one path at a time on the shared audio session, so the effects
 * attached to that session act on it. prepare() runs off the main thread; onPreparedListener and
 * onCompletionListener are called on the main thread.
 */
class CustomMediaPlayer(
    val context: Context,
    val preferences: AppPreferences,
    val audioSessionId: Int
) {
    var state = PlayerState.IDLE
    var path: String? = null
    var wakeLock: PowerManager.WakeLock? = null
    var audioTrack: AudioTrack? = null
    var onPreparedListener: (() -> Unit)? = null
    var onCompletionListener: (() -> Unit)? = null

    val validStatesForPrepare = setOf(PlayerState.IDLE, PlayerState.PREPARING)

    private var mediaPlayer: MediaPlayer? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Length of the prepared track in ms; 0 before a track is prepared. */
    val duration: Int
        get() = if (isLoaded()) mediaPlayer?.duration ?: 0 else 0

    fun currentPosition(): Int = if (isLoaded()) mediaPlayer?.currentPosition ?: 0 else 0

    private fun isLoaded() = state == PlayerState.PREPARED || state == PlayerState.STARTED ||
        state == PlayerState.PAUSED || state == PlayerState.PLAYBACK_COMPLETED

    fun checkState(validStates: Set<PlayerState>) {
        if (state !in validStates) throw IllegalStateException("Invalid player state: $state")
    }

    /** Loads path; a failure leaves the player idle and calls no listener. */
    fun prepare() {
        val source = path ?: return
        try {
            val player = MediaPlayer()
            if (audioSessionId != 0) player.audioSessionId = audioSessionId
            player.setDataSource(source)
            player.prepare()
            player.setOnCompletionListener {
                state = PlayerState.PLAYBACK_COMPLETED
                releaseWakeLock()
                mainHandler.post { onCompletionListener?.invoke() }
            }
            mainHandler.post {
                // A reset or another prepare while this one ran leaves this player unused.
                if (state == PlayerState.PREPARING && path == source && mediaPlayer == null) {
                    mediaPlayer = player
                    state = PlayerState.PREPARED
                    onPreparedListener?.invoke()
                } else {
                    player.release()
                }
            }
        } catch (e: Exception) {
            Log.e("CustomMediaPlayer", "cannot prepare $source: ${e.message}")
            state = PlayerState.IDLE
        }
    }

    fun start() {
        val player = mediaPlayer ?: return
        if (state == PlayerState.STARTED) return
        player.start()
        state = PlayerState.STARTED
        wakeLock?.acquire(10 * 60 * 1000L)
    }

    fun pause() {
        if (state != PlayerState.STARTED) return
        mediaPlayer?.pause()
        state = PlayerState.PAUSED
        releaseWakeLock()
    }

    fun reset() {
        mediaPlayer?.release()
        mediaPlayer = null
        state = PlayerState.IDLE
        releaseWakeLock()
    }

    private fun releaseWakeLock() {
        wakeLock?.let { if (it.isHeld) it.release() }
    }
}
