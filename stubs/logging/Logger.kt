// Stand-in for the Flurry Analytics SDK's logger (com.flurry.android:analytics): writes to logcat when enabled.
package logging

import android.util.Log

object Logger {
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
