// Stand-ins for Firebase's heartbeat tracker and its storage (R8 names in app.misc): the last date a heartbeat
// was sent, kept in shared preferences.
package app.misc

import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

interface HeartbeatSource

class HeartbeatTracker(@JvmField val storageProvider: providers.LazyProvider) : HeartbeatSource

class HeartbeatStorage(@JvmField val prefs: SharedPreferences) {
    private var lastDate: String? = prefs.getString("last-used-date", null)

    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Date(millis))
    fun isNewDay(millis: Long) = lastDate != formatDate(millis)
    /**
     * Keeps the date in memory only; Firebase's storage writes it to its preferences.
     */
    fun storeDate(date: String) {
        lastDate = date
    }
}
