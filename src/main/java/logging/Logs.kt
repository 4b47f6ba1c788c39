/*
 * Joins prefix and value into one debug message; a null value prints as "null".
 */
package logging

import android.util.Log

/** The app's debug log of a prefix and a value under a tag (the player service's intents). */
object Logs {
    @JvmStatic
    fun log(prefix: String, value: String?, tag: String) {
        Log.d(tag, prefix + value)
    }
}
