package app.equalizer.ui2

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

private suspend fun SongPlayingFragment.syncVolume() {
        // Duration and position are read only while bound to a ready service; otherwise the
        // progress bar is left untouched.
        if (bound && getMediaService().isReady) {
            binding.divider6.max = getMediaService().player.duration
            binding.divider6.progress = getMediaService().player.getPosition()

            flow { emitPlaybackPositions(this) }.collectLatest { updatePlaybackProgress(it) }
        }
    }
