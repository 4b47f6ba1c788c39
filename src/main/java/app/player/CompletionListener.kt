/*
 * Forwards each MediaPlayer completion callback to the service's onPlaybackCompleted, whichever
 * player finished.
 */
package app.player

import android.media.MediaPlayer
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService

class CompletionListener(
    private val service: VolumeBoosterService
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(p0: MediaPlayer?) {
        service.onPlaybackCompleted()
    }
}
