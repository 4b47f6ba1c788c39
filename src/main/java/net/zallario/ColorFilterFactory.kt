/*
 * SRC_IN keeps the icon's alpha and replaces its colour, so transparent parts stay transparent.
 */
package net.zallario

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** The tint filter a selected tab icon gets. */
object ColorFilterFactory {
    @JvmStatic
    fun create(color: Int): ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
