/*
 * Paints a vertical gradient over a copy of an icon, so only the icon's drawn shape takes the
 * colours.
 */
package net.zallario

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

/**
 * Recolours an icon with a top-to-bottom gradient (an app helper that R8 moved here).
 */
object GradientFilter {
    /**
     * A copy of bitmap whose opaque pixels take the gradient of colors at positions (0 to 1, one
     * per colour); the source is not changed.
     */
    @JvmStatic
    fun applyGradient(bitmap: Bitmap, colors: IntArray, positions: FloatArray): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The source is drawn first, so its alpha is already in the result when the gradient pass
        // uses it.
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val paint = Paint()
        // The gradient runs from top to bottom over the bitmap's height; colors and positions must
        // be the same length, and CLAMP holds the end colours beyond the first and last positions,
        // e.g. red at 0 and blue at 1 give a red top and a blue bottom.
        paint.shader = LinearGradient(0f, 0f, 0f, bitmap.height.toFloat(), colors, positions, Shader.TileMode.CLAMP)
        // SRC_IN keeps gradient paint only where the drawn icon has alpha, so the shape stays
        // while its colours change.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
        return result
    }
}
