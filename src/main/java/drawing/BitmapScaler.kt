package drawing

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import app.equalizer.ui2.SongPickerFragment
import net.zallario.GradientFilter

/**
 * The bitmap helper of the custom views and the volume presets (kind 16 of the R8-merged
 * net.zallario.BitmapScaler): drawables to bitmaps, resizing, a two-colour tint and a soft shadow.
 */
class BitmapScaler(@JvmField val mode: Int) {

    /** Null for a null drawable. */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? = drawable?.let { drawing.drawableToBitmap(it) }

    fun getResizedBitmap(bitmap: Bitmap?, width: Float, height: Float): Bitmap =
        Bitmap.createScaledBitmap(bitmap!!, width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1), true)

    /**
     * The bitmap's shape filled with a gradient from startColor at the top to endColor at the
     * bottom; the source is not changed.
     */
    fun tintBitmap(bitmap: Bitmap, startColor: Int, endColor: Int): Bitmap =
        GradientFilter.applyGradient(bitmap, intArrayOf(startColor, endColor), floatArrayOf(0f, 1f))

    companion object {
        /** The song picker the music source screen adds; isAdd is its IS_ADD argument. */
        @JvmStatic
        fun newSongPickerFragment(isAdd: Boolean): SongPickerFragment {
            val fragment = SongPickerFragment()
            fragment.arguments = bundleOf("IS_ADD" to isAdd)
            return fragment
        }

        /**
         * The bitmap scaled to width x height over a blurred shadow of its shape in shadowColor,
         * moved down by offsetY; null for a null bitmap.
         */
        @JvmStatic
        fun decorateBitmap(bitmap: Bitmap?, height: Int, width: Int, shadowColor: Int, blurRadius: Int, offsetY: Float): Bitmap? {
            if (bitmap == null || width <= 0 || height <= 0) return null
            val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val shadowPaint = Paint()
            shadowPaint.color = shadowColor
            shadowPaint.maskFilter = BlurMaskFilter(blurRadius.toFloat(), BlurMaskFilter.Blur.NORMAL)
            canvas.drawBitmap(scaled.extractAlpha(), 0f, offsetY, shadowPaint)
            canvas.drawBitmap(scaled, 0f, 0f, null)
            return result
        }
    }
}
