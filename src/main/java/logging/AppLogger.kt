package logging

import android.util.Log

/** The app's logcat helper. */
object AppLogger {
    fun logWarning(tag: String = "VolumeBooster") {
        Log.w(tag, "warning")
    }
}
