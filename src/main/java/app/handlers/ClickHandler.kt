/*
 * Each click toggles fragment.isChanged, which holds the shuffle state, stores the new value, and
 * recolours the shuffle icon and label to match.
 */
package app.handlers

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.PlayerPanelBinding
import app.equalizer.ui2.SongPlayingFragment
import com.elmeza.volume.booter.equalizer.R

/**
 * The now-playing screen's shuffle button (kind 11): flips the shuffle flag, stores it through the
 * view model, then shows the on state in the theme colour or the off state in white.
 */
class ClickHandler(
    private val fragment: SongPlayingFragment,
    private val kind: Int,
    private val binding: PlayerPanelBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        // xor true negates the flag, so false becomes true and true becomes false.
        fragment.isChanged = fragment.isChanged xor true
        // The state is stored before any view changes, so it is kept even when the context check
        // below returns early.
        fragment.getMainViewModel().setShuffle(fragment.isChanged)
        if (fragment.isChanged) {
            // The on state takes the theme colour on both the icon and its label.
            fragment.applyThemeColor(binding.imgRandom, binding.tvRandom)
        } else {
            // Without a context the off-state colours are skipped; the stored state still changes.
            val context = fragment.context ?: return
            // The off state takes three steps: a white tint, the off icon and a white label.
            binding.imgRandom.setColorFilter(ContextCompat.getColor(context, R.color.white))
            binding.imgRandom.setImageResource(R.drawable.ic_random_off_song)
            binding.tvRandom.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
