/*
 * Gives the view a rounded-rectangle outline and turns on clipping to it.
 */
package app.extensions

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to a rectangle whose corners are rounded by these radii in dp (the larger one). */
fun View.roundCorners(radiusXDp: Int, radiusYDp: Int) {
    // Only the larger radius is used, converted to pixels; for example, 8 and 12 dp at density 2
    // give 24 px.
    val radius = maxOf(radiusXDp, radiusYDp) * resources.displayMetrics.density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
    // Without this, the outline would only shape the shadow and the content would not be clipped.
    clipToOutline = true
}
