/*
 * Static permission check for Java callers. It returns PERMISSION_GRANTED or PERMISSION_DENIED,
 * not a boolean.
 */
package app.utils

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission check (ContextCompat.checkSelfPermission). */
object ResourceHolder {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
