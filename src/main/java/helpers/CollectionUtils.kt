/*
 * Gives text size and typeface for views drawn into widget bitmaps; sizes rise 2 sp a level from
 * 14 sp at level 0.
 */
package helpers

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import extensions.loadFont

/** Text helpers for views drawn into widget bitmaps. */
object CollectionUtils {
    /** Text size in sp for a widget row: 14 sp plus 2 sp a level (level 1 is the EQ list's 16 sp). */
    @JvmStatic
    fun getTextSize(context: Context, level: Int): Float = 14f + 2f * level

    /**
     * The font comes from the loadFont extension; getTextSize never reads its context.
     */
    @JvmStatic
    fun getFont(context: Context, @FontRes id: Int): Typeface? = context.loadFont(id)
}
