/*
 * Maps each upstream element to what the downstream collector receives, with the mapping chosen by
 * caseIndex. Case 0 unwraps a DataStore state: Data emits its value, and read or final states
 * rethrow their exceptions, ending collection. Every other index reads one Preferences key and
 * emits a fixed default when the key is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import androidx.datastore.core.Data
import androidx.datastore.core.Final as FinalState
import androidx.datastore.core.ReadException as ErrorState
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized as UninitializedState
import androidx.datastore.preferences.core.Preferences
import app.widget2.LocalDataRepository
import kotlinx.coroutines.flow.FlowCollector

class PreferenceValueCollector(
    val collector: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * Each branch casts value to the type it expects, so a wrong element type throws
     * ClassCastException before anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        // Indexes outside 0..8, including 9 and negatives, fall through to the else branch.
        when (caseIndex) {
            0 -> {
                // Forwards the stored value, or rethrows the failure the state carries
                val data = value as DataStoreState<*>
                // An uninitialized state here is treated as an internal error, never emitted
                // downstream.
                when (data) {
                    is ErrorState<*> -> throw data.readException
                    is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is Data<*> -> collector.emit(data.value)
                    is FinalState<*> -> throw data.finalException
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // get returns null for a missing key, so a store without this entry emits true.
                val prefs = (value as Preferences).get(LocalDataRepository.IS_INSTALL_FIRST_KEY)
                collector.emit(prefs ?: true)
            }
            2 -> {
                val prefs = (value as Preferences).get(LocalDataRepository.SOURCE_PLAYING_KEY)
                collector.emit(prefs ?: "")
            }
            3 -> {
                val prefs = (value as Preferences).get(LocalDataRepository.VIBRATE_LEVEL_KEY)
                // The defaults differ per key: a missing entry here gives 2, and the next case
                // gives -1.
                collector.emit(prefs ?: 2)
            }
            4 -> {
                val prefs = (value as Preferences).get(LocalDataRepository.VOLUME_LEVEL_KEY)
                collector.emit(prefs ?: -1)
            }
            5 -> {
                val prefs = (value as Preferences).get(LocalDataRepository.IS_EDITING_ON_KEY)
                collector.emit(prefs ?: true)
            }
            6 -> {
                val prefs = (value as Preferences).get(LocalDataRepository.THEME_ID_KEY)
                collector.emit(prefs ?: 0)
            }
            7 -> {
                val prefs = (value as Preferences).get(LocalDataRepository.IS_EQ_ON_KEY)
                collector.emit(prefs ?: true)
            }
            8 -> {
                val prefs = (value as Preferences).get(LocalDataRepository.M3D_KEY)
                collector.emit(prefs ?: false)
            }
            else -> {
                // TransformedFlow sends index 9 here, along with any other index outside 0..8.
                val prefs = (value as Preferences).get(LocalDataRepository.IS_SURROUND_SOUND_8D_MODE_KEY)
                collector.emit(prefs ?: false)
            }
        }
    }
}
