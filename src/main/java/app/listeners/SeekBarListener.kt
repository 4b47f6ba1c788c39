package app.listeners

import android.media.MediaExtractor
import android.widget.SeekBar
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

/** The mini-player's seek bar: a drag the user lets go of seeks the bound player there (kind 1). */
class SeekBarListener(private val activity: MainActivity, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    /** The same seek as app.audio.PlayerCallback kind 0: flush the track, then move the extractor (ms to µs). */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (kind != 1 || !activity.bound) return
        val player = activity.mediaService.player
        player.trackLock.lock()
        try {
            if (player.audioTrack != null) {
                player.audioTrack!!.flush()
                player.flushPending = true
                player.extractor?.seekTo(seekBar.progress.toLong() * 1000, MediaExtractor.SEEK_TO_NEXT_SYNC)
            }
        } finally {
            player.trackLock.unlock()
        }
    }
}
