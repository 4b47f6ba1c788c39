/*
 * Wires the detail's floating player. A tap on the song name sends SongPlaying, the seek bar seeks
 * when released, and collectSeekBar moves the bar from the polled playback position. The handlers
 * take kind, but their bodies do not read it.
 */
package app.equalizer.ui2

import android.view.View
import android.widget.SeekBar
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import kotlinx.coroutines.flow.flow
import state.SongPlaying

/** The playing source under the name VolumeScreenHandler reads (Playlists.playingPlaylist). */
typealias Playlists = app.player.PlayerState

/** VolumeScreenHandler's name for setOnSingleClickListener: a tap runs the action once, fast repeats are dropped. */
fun View.setDebounceClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)

/** The floating player's song name (VolumeScreenHandler kind 4, kind 9): a tap opens the now-playing screen for the song shown. */
class ViewActionHandler(private val fragment: PlaylistDetailFragment, private val kind: Int, private val value: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        // value must be a Pair whose first element is a Song; anything else makes the tap do
        // nothing.
        val song = (value as? Pair<*, *>)?.first as? Song ?: return
        fragment.mainViewModel.send(SongPlaying(song))
    }
}

/** The floating player's seek bar (VolumeScreenHandler kind 4, kind 3): once let go, the song seeks there (ms). */
class SeekChangeListener(private val fragment: PlaylistDetailFragment, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Seeks only while bound; progress is in milliseconds because collectSeekBar set max to
        // the player's duration.
        if (fragment.bound) app.audio.PlayerCallback(fragment.getMediaService().player, seekBar.progress, 0)()
    }
}

/** The floating player's seek bar follows the played position (ProgressPollingLoop, every 500 ms while playing). */
suspend fun PlaylistDetailFragment.collectSeekBar() {
    // With no bound service the bar is left unchanged and the function returns at once.
    if (!bound) return
    // max is the duration in ms, so progress maps one to one onto the position; for example, a
    // 180000 ms song gives a bar with 180000 steps.
    binding.seekBar.max = getMediaService().player.duration
    // The polling loop emits into this flow builder's collector, and collecting suspends until the
    // loop ends.
    flow { ProgressPollingLoop(this@collectSeekBar).also { it.flow = this }.invokeSuspend() }
        .collect { binding.seekBar.progress = it }
}
