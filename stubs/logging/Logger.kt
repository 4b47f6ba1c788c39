// Stand-in for the Flurry Analytics SDK's logger (com.flurry.android:analytics): writes to logcat when enabled.
package logging

import android.util.Log

object Logger {
    /** The logger as Crashlytics' report queue (app/database/WidgetDao) reads it, and its debug entries. */
    @JvmField val instance: Logger = this

    fun debug(message: String) = log(Log.DEBUG, message)

    @JvmStatic
    var enabled = false

    @JvmStatic
    var level = Log.WARN

    @JvmStatic
    fun log(priority: Int, message: String) {
        if (enabled && priority >= level) {
            Log.println(priority, "FlurryAgent", message)
        }
    }
}
