/*
 * Writes single settings into the DataStore that getSettings(context) returns. Each suspend
 * function runs one edit transaction that sets one LocalDataRepository key, and the matching flow
 * emits the new value after the commit. PreviewSettingsWorker is the same kind of edit, packaged
 * as a block that can be passed to edit.
 */
package app.widget2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.ui.getSettings

/** Stores the volume level that volumeLevelFlow emits. */
suspend fun LocalDataRepository.setVolume(volume: Int) {
    // edit suspends until the value has been written to disk. The new value replaces any earlier
    // one.
    getSettings(context).edit { it[LocalDataRepository.VOLUME_LEVEL_KEY] = volume }
}

/** Stores the playing source that sourcePlayingFlow emits. */
suspend fun LocalDataRepository.loadSource(sourceName: String) {
    getSettings(context).edit { it[LocalDataRepository.SOURCE_PLAYING_KEY] = sourceName }
}

/** Edit block for the settings store: sets the first-install flag that isInstallFirstFlow emits. */
class PreviewSettingsWorker(private val isPreview: Boolean) : suspend (MutablePreferences) -> Unit {
    /**
     * Runs inside edit's transaction. The preferences it receives are valid only until invoke
     * returns.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataRepository.IS_INSTALL_FIRST_KEY] = isPreview
    }
}

/** Stores the 3D flag that m3DFlow emits. */
suspend fun LocalDataRepository.setFlag(isOn: Boolean) {
    getSettings(context).edit { it[LocalDataRepository.M3D_KEY] = isOn }
}

/** Stores the level that vibrateLevelFlow emits. */
suspend fun LocalDataRepository.loadById(id: Int) {
    getSettings(context).edit { it[LocalDataRepository.VIBRATE_LEVEL_KEY] = id }
}
