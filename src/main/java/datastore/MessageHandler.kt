@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import androidx.datastore.core.Data
import androidx.datastore.core.Final as FinalState
import androidx.datastore.core.ReadException as ToolbarClickListener
import androidx.datastore.core.State as StoreState
import androidx.datastore.core.UnInitialized as EmptyState

class MessageHandler(private val store: StoreHolder) : suspend (Message) -> Unit {
	override suspend fun invoke(message: Message) {
		if (message is HistoryAdapter) {
			val current = store.stateFlow.value as StoreState<*>
			// Reads are ignored while the state is a Data; a final state
			// rejects them with an exception.
			if (current !is Data<*>) {
				if (current is ToolbarClickListener<*>) {
					// Only reload when the state is still the one the read was requested for
					if (current === message.lastState) {
						store.readAndInit()
					}
				} else if (current == EmptyState) {
					store.readAndInit()
				} else if (current is FinalState<*>) {
					throw IllegalStateException("Can't read in final state.".toString())
				}
			}
		} else if (message is ThemeDialog) {
			StoreHolder.handleUpdate(store, message)
		}
	}
}
