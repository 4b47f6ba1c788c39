// Stand-ins for datastore-core 1.0.0's actor messages (SingleProcessDataStore.Message, private in the library) under
// the R8 names datastore/CompletionHandler.kt uses: ThemeDialog is the update message, whose caller waits on ack.
package datastore

import kotlinx.coroutines.CompletableDeferred

abstract class Message

class ThemeDialog(@JvmField val ack: CompletableDeferred<Any?>) : Message()
