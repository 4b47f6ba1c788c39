/*
 * Two text helpers: one loads a font resource, the other tints a TextView with a vertical gradient
 * shader set on its paint.
 */
package extensions

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/** The font resource id as a Typeface; null where the font can't be loaded. */
fun Context.loadFont(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)

/** Paints the text with a top-to-bottom gradient between two colour resources. */
fun TextView.setTextGradient(@ColorRes startColor: Int, @ColorRes endColor: Int) {
    // The gradient spans y 0 to textSize, about one line; with CLAMP, anything below it, such as
    // further lines, keeps the end colour.
    paint.shader = LinearGradient(
        0f, 0f, 0f, textSize,
        ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor),
        Shader.TileMode.CLAMP
    )
}
