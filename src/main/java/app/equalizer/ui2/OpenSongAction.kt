package app.equalizer.ui2

import android.app.Activity
import android.content.Intent
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity

/**
 * Runs once the interstitial is over: opens the ringtone editor on the song (the now-playing
 * menu's set-ringtone row uses kind 1).
 */
class OpenSongAction(
    private val activity: Activity,
    private val song: Song,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, RingdroidEditActivity::class.java)
            .putExtra(RingdroidEditActivity.EXTRA_SONG_PATH, song.path)
        activity.startActivity(intent)
    }
}
