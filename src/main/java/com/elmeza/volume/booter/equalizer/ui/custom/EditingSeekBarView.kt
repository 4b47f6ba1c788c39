/*
 * Paints the seek bar's progress in whatever currentColor holds, with activeColor and
 * inactiveColor as the two choices; nothing here reads active, which is left for the caller.
 * applyTheme only replaces activeColor, so the caller must assign currentColor again to repaint.
 */
package com.elmeza.volume.booter.equalizer.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R

/**
 * The editing sheet's bass and virtualizer bar: a seek bar whose thumb is set by resource and whose
 * progress colour is the theme's active colour while the effect is on (active), grey while off.
 */
class EditingSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {
    var activeColor = ContextCompat.getColor(context, R.color.green4BE876)
    var inactiveColor = ContextCompat.getColor(context, R.color.gray717E9D)
    var active = true

    /** The colour the progress is drawn in. */
    var currentColor = activeColor
        set(value) {
            field = value
            progressTintList = ColorStateList.valueOf(value)
        }

    fun setThumb(resId: Int) {
        thumb = ContextCompat.getDrawable(context, resId)
    }

    /** Picks the active colour of the theme (the same accents the sheet's speed buttons use). */
    fun applyTheme(themeId: Int) {
        // Themes 2 and 10 share blue; any other id, 0 included, gets green.
        activeColor = ContextCompat.getColor(
            context, when (themeId) {
                1 -> R.color.orangeFA5A00
                2, 10 -> R.color.blue10A1DB
                3 -> R.color.purple8960FF
                4 -> R.color.yellowFFC245
                5 -> R.color.purpleFA02FF
                else -> R.color.green4BE876
            }
        )
    }
}
