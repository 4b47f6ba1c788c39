/*
 * Keeps the now-playing seek bar on the media service's position. syncVolume, run through
 * VolumeSyncCoroutine, sets the bar's maximum and start position once the service is bound and
 * ready. It then collects a flow that polls the position while the song plays and writes each
 * value to the bar and the elapsed label. It returns once playback stops or the service unbinds.
 */
package app.equalizer.ui2

import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

/** Keeps the now-playing screen's seek bar and elapsed time on the playing position. */
class VolumeSyncCoroutine(private val fragment: SongPlayingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.syncVolume()
}

/** The played position every 500 ms while the song plays, then once more. */
private suspend fun SongPlayingFragment.emitPlaybackPositions(collector: FlowCollector<Int>) {
    while (bound && getMediaService().isPlaying()) {
        collector.emit(getMediaService().player.currentPosition())
        delay(500)
    }
    if (bound) collector.emit(getMediaService().player.currentPosition())
}

private fun SongPlayingFragment.updatePlaybackProgress(position: Int) {
    binding.seekBar.progress = position
    // formatElapsedTime takes seconds, so a position of 83500 ms becomes 83 s and shows as 01:23.
    binding.labelSix.text = DateUtils.formatElapsedTime(position / 1000L)
}

private suspend fun SongPlayingFragment.syncVolume() {
        if (bound && getMediaService().isReady) {
            binding.seekBar.max = getMediaService().player.duration
            binding.seekBar.progress = getMediaService().player.currentPosition()

            flow { emitPlaybackPositions(this) }.collectLatest { updatePlaybackProgress(it) }
        }
    }
