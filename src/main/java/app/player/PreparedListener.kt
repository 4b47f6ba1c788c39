package app.player

import android.media.MediaPlayer
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import utils.PlayerUtils as FeatureFlags
import coroutine.EqualizerToggleLogger as b0_2

class PreparedListener(
    private val service: VolumeBoosterService,
    private val posChange: (() -> Unit)?
) :

    MediaPlayer.OnPreparedListener {
    override fun onPrepared(p0: MediaPlayer?) {
        // Set before the callbacks so that anything they run sees the player as prepared.
        service.isPrepared = true

        posChange?.invoke()
        // Settings are applied only after preparation, when the player can accept them.
        b0_2.attach(service, FeatureFlags.audioSessionId)
        service.visualizer?.initVisualizer(FeatureFlags.audioSessionId)
    }
}
