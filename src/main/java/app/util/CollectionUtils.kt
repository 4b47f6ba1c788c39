/*
 * Lets callers reach the setSafeClickListener extension through a named object.
 */
package app.util

import android.view.View
import app.extension.setSafeClickListener

/** The speaker sheet's click helper: a tap runs the block unless it follows the last one too closely. */
object CollectionUtils {
    fun setSafeClick(view: View, block: (View) -> Unit) = view.setSafeClickListener(block)
}
