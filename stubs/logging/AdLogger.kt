// Stand-in for the ad module's logger (com.cem.admodule's AdLogger): writes to logcat.
package logging

import android.util.Log

object AdLogger {
    @JvmStatic
    fun log(message: String, value: Any?, tag: String?) {
        Log.d(tag ?: "AdLogger", message + value)
    }

    @JvmStatic
    fun debug(message: String, value: Any?, tag: String?) = log(message, value, tag)

    /** The message and the number, as one string (app/json/NumberDeserializer's range error). */
    @JvmStatic
    fun concat(message: String, value: Long): String = message + value
}
