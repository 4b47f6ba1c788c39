/*
 * Holds one view helper that picks the pause drawable for a theme id.
 */
package app.equalizer.ui2

import android.widget.ImageView
import com.elmeza.volume.booter.equalizer.R

/** The list screens' view helpers in this package. */
object CollectionUtils {
    /** The floating player's pause icon in the theme's colour (as the now-playing screen's themes 1-5 have it); other themes the home icon. */
    fun setPauseIcon(view: ImageView, themeId: Int) {
        view.setImageResource(
            when (themeId) {
                1 -> R.drawable.ic_pause_type_2_orange
                2 -> R.drawable.ic_pause_type_2_blue
                3 -> R.drawable.ic_pause_type_2_light_purple
                4 -> R.drawable.ic_pause_type_2_yellow
                5 -> R.drawable.ic_pause_type_2_dark_violet
                else -> R.drawable.ic_pause_home
            }
        )
    }
}
