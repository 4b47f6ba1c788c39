// androidx.core's DrawableCompat tint calls under the name db/RuntimeUtils.kt uses, on the platform's own
// Drawable tinting (API 21+), which takes a null mode as DrawableCompat's annotation does not.
package drawable

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

object DrawableTintHelper {
    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) = drawable.setTint(color)

    @JvmStatic
    fun setTintList(drawable: Drawable, tint: ColorStateList?) = drawable.setTintList(tint)

    @JvmStatic
    fun setTintMode(drawable: Drawable, mode: PorterDuff.Mode?) = drawable.setTintMode(mode)
}
