/*
 * Sends a fixed debug message, reading the tag afresh on each call.
 */
package logging

import android.util.Log

/** Writes one line under the tag last set through AppLogger. */
object ErrorReporter {
    fun log() {
        Log.d(AppLogger.lastTag, "event")
    }
}
