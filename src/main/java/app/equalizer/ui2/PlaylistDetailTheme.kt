/*
 * Theme helpers for the player bar: a fixed seek-bar colour for each theme id, and a rounded
 * outline computed from dp radii.
 */
package app.equalizer.ui2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.SeekBar

/** The player bar's seek bar takes the theme's colour (themes 1-5 and 10; others keep the default). */
fun SeekBar.bindSeekBar(themeId: Int) {
    val color = when (themeId) {
        1 -> "#FF8A00"
        2 -> "#00E0FF"
        3 -> "#8960FF"
        4 -> "#FFC245"
        5 -> "#FA02FF"
        10 -> "#00AFFB"
        else -> return
    }
    // Progress and thumb share one tint; themes that return early leave both tints untouched.
    val tint = ColorStateList.valueOf(Color.parseColor(color))
    progressTintList = tint
    thumbTintList = tint
}

/** Rounds the view's outline by the given corner radii in dp (the larger one); clipping to it is the caller's. */
fun applyCornerRadius(view: View, radiusX: Int, radiusY: Int) {
    // Converts dp to px by screen density; for example, radii 8 and 12 on a density-2 screen give
    // a 24 px radius.
    val radius = maxOf(radiusX, radiusY) * view.resources.displayMetrics.density
    view.outlineProvider = object : ViewOutlineProvider() {
        // Reads the view's size each time the outline is requested, so the outline follows later
        // size changes.
        override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius)
    }
}
