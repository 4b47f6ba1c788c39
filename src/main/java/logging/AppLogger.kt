/*
 * Holds the tag state shared with ErrorReporter.
 */
package logging

import android.util.Log

/** The app's logcat helper. */
object AppLogger {
    /** The tag ErrorReporter writes under; set with tag(). */
    var lastTag = "VolumeBooster"
    val logger get() = this

    fun tag(tag: String) {
        lastTag = tag
    }

    /**
     * Defaults to the initial tag and does not follow later tag() calls.
     */
    fun logWarning(tag: String = "VolumeBooster") {
        Log.w(tag, "warning")
    }
}
