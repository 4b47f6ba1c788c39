/*
 * Packs the now-playing fragment and a kind into a no-argument callback that the interstitial can
 * run later; each run builds a fresh FragmentAction, which does the work for that kind.
 */
package app.equalizer.ui2

import com.bumptech.glide.c_2
import state.PlaylistPlaying
import state.SleepTimerState

/**
 * Runs once the now-playing screen's interstitial is over (as FragmentAction.java does): kind 0
 * leaves the screen, kind 1 (the timer button) opens the sleep timer (SleepTimerState, the state
 * MainCallback opens it for; FragmentAction's SimpleAction), any other kind (the playlist button)
 * sends PlaylistPlaying with the songs of the playing playlist.
 */
class AdClosedCallback(private val fragment: SongPlayingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        FragmentAction(fragment, kind).invoke()
    }
}
