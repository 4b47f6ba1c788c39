package drawing

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import net.zallario.BitmapScaler

/**
 * BitmapScaler's drawable-to-bitmap (mode 16) under the name the widgets and custom views call: a
 * BitmapDrawable's own bitmap, any other drawable drawn at its intrinsic size, or 1 x 1 px when it
 * has none.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap = BitmapScaler(16).drawableToBitmap(drawable)!!
