/*
 * Maps a stored theme id to one colour and applies it to the source screen's tab bar. The
 * indicator and the selected tab's label take that colour, while unselected labels stay gray.
 * Instances built with any kind other than 2 ignore every value they receive.
 */
package app.callbacks

import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The source screen's collector; kind 2 takes the theme id (previewState) and tints the tab
 * indicator and the selected tab's text with the theme's colour, as ThemeStyler tints the other
 * screens (ids 2 to 5; any other id keeps green).
 */
class SourcePlayingStateHandler(private val activity: SourcePlayingActivity, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (kind != 2) return
        // The value must be a Number or this cast throws. For example, 3 gives purple8960FF, while
        // 0, 1 or 9 fall to green4BE876.
        val color = when ((value as Number).toInt()) {
            2 -> R.color.blue00E0FF
            3 -> R.color.purple8960FF
            4 -> R.color.yellowFFC245
            5 -> R.color.purpleFA02FF
            else -> R.color.green4BE876
        }
        with(activity.binding.tabLayout) {
            // Resolved once, so the indicator and the selected label get exactly the same colour.
            val tint = ContextCompat.getColor(activity, color)
            setSelectedTabIndicatorColor(tint)
            // setTabTextColors takes the normal colour first and the selected colour second.
            setTabTextColors(ContextCompat.getColor(activity, R.color.gray747B86), tint)
        }
    }
}
