/*
 * Returns at once unless the media service is bound and prepared. Otherwise it sets the seek bar's
 * max to the track duration and its progress to the current position, then collects
 * PowerStateCollector. collectLatest cancels the running SeekBarUpdater whenever a new value
 * arrives.
 */
package app.equalizer.ui2

import androidx.appcompat.widget.AppCompatSeekBar
import kotlinx.coroutines.flow.collectLatest

internal suspend fun syncSeekBar(thisRef: FoldersFragment) {
    if (!thisRef.bound || !thisRef.getMediaService().isPrepared) return
    val onPlaylistPlayingState = thisRef.binding
    (onPlaylistPlayingState.seekBar as AppCompatSeekBar).apply {
        max = thisRef.getMediaService().getPlayer().duration
        progress = thisRef.getMediaService().getPlayer().currentPosition()
    }
    val isPlaying = PowerStateCollector(thisRef)
    isPlaying.collectLatest(SeekBarUpdater(thisRef))
}
