/*
 * Lazily builds one Preferences DataStore for the receiving Context and returns the same instance
 * on every later access. getValue uses double-checked locking on the volatile cache so that
 * concurrent first reads create only one store. Migrations and the backing file both come from the
 * application context and dataStoreName.
 */
package app.datastore

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile

import kotlinx.coroutines.CoroutineScope as CoroutineScopeRef

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import kotlin.reflect.KProperty as PropertyHandle

/** Creates the preferences store on first access and reuses it afterwards. */
class DataStoreDelegate(
    val dataStoreName: String,
    val produceMigrations: Function1<Context, List<*>>,
    val scope: CoroutineScopeRef
) {

    /**
     * Monitor that serializes creation, so two threads that both see a null cache cannot each
     * build a store.
     */
    val lock = Any()

    @Volatile
    var cachedDataStore: DataStore<Preferences>? = null

    /**
     * thisRef must be a Context, or the cast throws ClassCastException; the property argument is
     * ignored.
     */
    fun getValue(thisRef: Any, property: PropertyHandle<*>): DataStore<Preferences> {
        val context = thisRef as Context
        return cachedDataStore ?: synchronized(lock) {
            // The cache is checked again under the lock because another thread may have filled it
            // while this one waited.
            cachedDataStore ?: run {
                val dataStoreAppContext = context.applicationContext
                PreferenceDataStoreFactory.create(
                    migrations = produceMigrations(dataStoreAppContext) as List<DataMigration<Preferences>>,
                    scope = scope,
                    produceFile = { dataStoreAppContext.preferencesDataStoreFile(dataStoreName) }
                ).also {
                    // The cache is written before the lock is released, so waiting threads find it
                    // on their second check.
                    cachedDataStore = it
                }
            }
        }
    }
}
