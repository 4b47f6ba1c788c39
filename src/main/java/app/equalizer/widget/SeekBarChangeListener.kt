package app.equalizer.widget

import android.text.format.DateUtils
import android.widget.SeekBar
import app.equalizer.ui2.SongPlayingFragment

/**
 * The now-playing screen's seek bar (kind 5): a drag shows the position it points at in the
 * elapsed-time label.
 */
class SeekBarChangeListener(private val fragment: SongPlayingFragment, private val kind: Int) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) fragment.binding.labelSix.text = DateUtils.formatElapsedTime(progress / 1000L)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
