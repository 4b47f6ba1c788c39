// Stand-in for Firebase's shared-preferences queue (R8 name): TaskDispatcher kind 16 writes its
// entries, each followed by the separator, under key.
package prefs

import android.content.SharedPreferences
import java.util.ArrayDeque

class PreferencesQueue(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String,
    @JvmField val separator: String
) {
    @JvmField val queue = ArrayDeque<String>()
}
