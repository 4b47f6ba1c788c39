// Stand-ins for datastore-core 1.0.0's actor messages (SingleProcessDataStore.Message, private in the library) under
// the R8 names datastore/CompletionHandler.kt, MessageHandler.kt and InitialLoadLambda.kt use: ThemeDialog is the update
// message, whose caller waits on ack; HistoryAdapter (ReadRequest) the read asked for in the state lastState.
package datastore

import kotlinx.coroutines.CompletableDeferred

abstract class Message

class ThemeDialog(@JvmField val ack: CompletableDeferred<Any?>) : Message()

class HistoryAdapter(@JvmField val lastState: Any?) : Message()

typealias ReadRequest = HistoryAdapter
