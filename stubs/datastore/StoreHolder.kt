// Stands in for DataStore's internal store (DataStoreImpl / 1.0.0's SingleProcessDataStore): the storage its
// connection is made from, and the state flow, actor, read-and-init and update that datastore/MessageHandler.kt
// and InitialLoadLambda.kt (under the name StateStore) read. The app's stores are datastore-preferences' own, so
// no code builds this one; its store work is not rebuilt. Its states are datastore-core's own (internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import androidx.datastore.core.UnInitialized
import kotlinx.coroutines.flow.MutableStateFlow

class StoreHolder(@JvmField val storage: Any?) {
	val stateFlow = MutableStateFlow<Any?>(UnInitialized)
	val actor = SimpleActor()

	suspend fun readAndInit(): Unit = throw UnsupportedOperationException("StoreHolder: DataStore's store is not rebuilt")

	companion object {
		suspend fun handleUpdate(store: StoreHolder, update: ThemeDialog): Unit =
			throw UnsupportedOperationException("StoreHolder: DataStore's store is not rebuilt")
	}
}

typealias StateStore = StoreHolder

// The store's actor (datastore-core's internal SimpleActor); datastore/ScopeCollector.kt is its consumer loop.
class SimpleActor {
	fun offer(message: Message): Unit = throw UnsupportedOperationException("SimpleActor: DataStore's actor is not rebuilt")
}
