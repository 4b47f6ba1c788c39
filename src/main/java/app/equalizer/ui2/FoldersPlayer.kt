/*
 * Mini-player helpers for the folders screen. They give the screen an icon shorthand and a click
 * shorthand, run a job that keeps the seek bar on the playing position, and provide a listener
 * that seeks the player when the user lets go. SeekBarUpdater writes the bar's progress, and
 * SeekBarSyncJob reads it back only on release.
 */
package app.equalizer.ui2

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import app.ui.setOnSingleClickListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The mini-player's pause icon in the theme's colour (PlayerClickHandler kind 0). */
fun ImageView.setImageFromSongs(themeId: Int) = CollectionUtils.setPauseIcon(this, themeId)

/** PlayerClickHandler's name for setOnSingleClickListener: a tap runs the action once, fast repeats are dropped. */
fun View.setOnClick(action: (View) -> Unit) = setOnSingleClickListener(action)

/** Started on each song change (PlayerClickHandler kind 0): the seek bar follows the played position (syncSeekBar). */
class ProgressUpdateJob(private val fragment: FoldersFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncSeekBar(fragment)
}

/** Each position PowerStateCollector emits moves the mini-player's seek bar there. */
class SeekBarUpdater(private val fragment: FoldersFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(position: Int) {
        // Set from code, so the bar reports fromUser false for these moves and no seek follows.
        fragment.binding.seekBar.progress = position
    }
}

/** The mini-player's seek bar (PlayerClickHandler kind 0, kind 4): once let go, the song seeks there (ms). */
class SeekBarSyncJob(private val fragment: FoldersFragment, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    /**
     * Dragging does nothing; the player is sought once, on release, rather than at each step.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // getMediaService is read only while bound; the bar's progress is the position that
        // PlayerCallback seeks to.
        if (fragment.bound) app.audio.PlayerCallback(fragment.getMediaService().player, seekBar.progress, 0)()
    }
}
