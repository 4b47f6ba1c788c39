// androidx.datastore's preferences delegate (internal there as PreferenceDataStoreSingletonDelegate) under the
// name db/RuntimeUtils.kt builds: hands on to datastore-preferences' own preferencesDataStore.
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferenceDataStoreDelegate(
    name: String,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * With no corruption handler, a corrupt file's CorruptionException reaches the reader, as in
     * datastore's default.
     */
    private val delegate = preferencesDataStore(name, null, produceMigrations, scope)

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        delegate.getValue(thisRef, property)
}
