/*
 * Renders a drawable resource, or an unattached view at its own wanted size, into a new bitmap.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/** The drawable resource drawn at width x height pixels. */
fun Context.resourceToBitmap(resId: Int, width: Int, height: Int): Bitmap =
    ContextCompat.getDrawable(this, resId)!!.toBitmap(width, height)

/** The view measured at its own wanted size (at least 1 x 1 px), laid out and drawn into a bitmap. */
fun Context.viewToBitmap(view: View): Bitmap {
    // UNSPECIFIED puts no bound on the view, so it measures to the size its content asks for.
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(unspecified, unspecified)
    // Bitmap.createBitmap rejects a zero width or height, so a view that measures to nothing
    // yields a blank 1 x 1 bitmap instead.
    val width = view.measuredWidth.coerceAtLeast(1)
    val height = view.measuredHeight.coerceAtLeast(1)
    // Layout must come before draw; without it the view and its children keep empty bounds and
    // nothing is drawn.
    view.layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}
