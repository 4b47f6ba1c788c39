/*
 * Handles taps in MainActivity, chosen by mode, and both branches first pass a tapToPlayEvent map
 * naming the destination. Mode 0 opens the source-playing screen. Every other mode sends a
 * SongPlaying event for the current song to the main view model.
 */
package app.callbacks

import android.content.Intent
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import state.SongPlaying

class MainActivityTapAction(
    private val activity: MainActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                com.google.android.gms.internal.play_billing.l0_2.j(activity, "tapToPlayEvent", hashMapOf("show_ad_full" to "move source playing"))
                // This replaces the intent the activity was started with, so later reads of
                // activity.intent return this one.
                activity.intent = Intent(activity, SourcePlayingActivity::class.java)
                com.bumptech.glide.e_2.A(activity, activity.intent)
            }
            else -> {
                com.google.android.gms.internal.play_billing.l0_2.j(activity, "tapToPlayEvent", hashMapOf("show_ad_full" to "move song playing"))
                activity.mainViewModel().handleEvent(SongPlaying(activity.currentSong))
            }
        }
    }
}
