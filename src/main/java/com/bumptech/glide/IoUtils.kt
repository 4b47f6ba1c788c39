package com.bumptech.glide

import audio.equalizer.PresetEntry
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.util.Locale

/**
 * The app's preset-name helper (R8 moved it into this package; it is not Glide's).
 */
object IoUtils {
    /** DataStore's edit as R8 merged it here: runs [block] on the store's preferences in one transaction. */
    @JvmStatic
    suspend fun runOn(store: DataStore<Preferences>, block: suspend (MutablePreferences) -> Unit) = store.edit(block)

    /** The lower-case label of the built-in preset with this constant name, e.g. "POP" gives "pop". */
    @JvmStatic
    fun presetKey(name: String): String = PresetEntry.valueOf(name).displayName.lowercase(Locale.ROOT)
}
