/*
 * Handles MediaPlayer preparation: it marks the service prepared, runs the optional position
 * callback, then attaches equalizer logging and the visualizer to PlayerUtils' audio session.
 */
package app.player

import android.media.MediaPlayer
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import utils.PlayerUtils
import coroutine.EqualizerToggleLogger

class PreparedListener(
    private val service: VolumeBoosterService,
    private val posChange: (() -> Unit)?
) :

    MediaPlayer.OnPreparedListener {
    override fun onPrepared(p0: MediaPlayer?) {
        service.isPrepared = true

        posChange?.invoke()
        EqualizerToggleLogger.attach(service, PlayerUtils.audioSessionId)
        service.visualizer?.initVisualizer(PlayerUtils.audioSessionId)
    }
}
