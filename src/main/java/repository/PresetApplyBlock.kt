/*
 * A suspend function object that writes one Int into a DataStore preferences edit; the
 * continuation is accepted but not kept.
 */
package repository

import androidx.datastore.preferences.core.MutablePreferences
import app.widget2.LocalDataRepository
import kotlin.coroutines.Continuation

/** Stores the checked-list row [id] as the vibrate level (VIBRATE_LEVEL); ApplyEqualizerPreset runs it in one settings edit. */
class PresetApplyBlock(private val id: Int, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any earlier value of this key in the same edit, storing the id exactly as
        // given.
        preferences[LocalDataRepository.VIBRATE_LEVEL_KEY] = id
    }
}
