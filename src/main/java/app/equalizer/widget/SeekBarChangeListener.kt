/*
 * A user drag only updates the elapsed-time label, and the seek itself waits for the release, so
 * the song is not moved on every progress step.
 */
package app.equalizer.widget

import android.text.format.DateUtils
import android.widget.SeekBar
import app.audio.PlayerCallback
import app.equalizer.ui2.SongPlayingFragment

/**
 * The now-playing screen's seek bar (kind 5): a drag shows the position it points at in the
 * elapsed-time label and, once let go, seeks the song.
 */
class SeekBarChangeListener(private val fragment: SongPlayingFragment, private val kind: Int) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is in milliseconds, so dividing by 1000 gives the seconds formatElapsedTime
        // expects; for example, 83500 ms shows as 1:23.
        if (fromUser) fragment.binding.labelSix.text = DateUtils.formatElapsedTime(progress / 1000L)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /** A drag the user lets go of seeks the song there (app.audio.PlayerCallback kind 0, in ms). */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Without a bound service the release does nothing, so getMediaService is only read once
        // binding has happened.
        if (fragment.bound) PlayerCallback(fragment.getMediaService().player, seekBar.progress, 0)()
    }
}
