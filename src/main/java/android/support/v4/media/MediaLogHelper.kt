/*
 * Writes one error-level log line of prefix followed by message; a null message prints as "null".
 */
package android.support.v4.media

import android.util.Log

/** Logs a failed read with its message under the given tag. */
object MediaLogHelper {
    fun logError(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }
}
