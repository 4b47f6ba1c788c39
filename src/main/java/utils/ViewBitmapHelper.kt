/*
 * Forwards to the viewToBitmap extension with the given context; @JvmStatic lets Java call it as a
 * static method.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import imaging.viewToBitmap

/** Draws a view that is not attached to a window into a bitmap, for RemoteViews. */
object ViewBitmapHelper {
    @JvmStatic
    fun createBitmap(context: Context, view: View): Bitmap = context.viewToBitmap(view)
}
