/*
 * Only the release of a drag acts, so the player seeks once per drag instead of on every progress
 * change.
 */
package app.listeners

import android.widget.SeekBar
import app.audio.PlayerCallback
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

/** The mini-player's seek bar: a drag the user lets go of seeks the bound player there (kind 1). */
class SeekBarListener(private val activity: MainActivity, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /** The decoder's seek, app.audio.PlayerCallback kind 0, at the bar's position in ms. */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Other kinds and an unbound activity skip the seek, so mediaService is only read while
        // bound.
        if (kind != 1 || !activity.bound) return
        // seekBar.progress is taken at release time, which is the final position of the drag.
        PlayerCallback(activity.mediaService.player, seekBar.progress, 0)()
    }
}
