/*
 * Requests a read when the store has no loaded data yet, then streams the store's states through
 * case 0 of TransformedFlow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import androidx.datastore.core.Data
import androidx.datastore.core.State as StoreState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class InitialLoadLambda(
    val store: StateStore
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val data = store.stateFlow.value as StoreState<*>
        if (data !is Data<*>) {
            store.actor.offer(ReadRequest(data))
        }
        // dropWhile skips leading states while StartStateFilter holds for them, and case 0 turns
        // each remaining state into its value or thrown exception.
        TransformedFlow(store.stateFlow.dropWhile(StartStateFilter(data, null)), 0).collect(collector)
    }
}
