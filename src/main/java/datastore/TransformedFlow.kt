/*
 * Adapts either an upstream flow or a collector block to Flow, depending on caseIndex. Indexes
 * 0..9 route the delegate flow through PreferenceValueCollector, and any other index, such as the
 * secondary constructor's 10, runs the delegate as a block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class TransformedFlow(val delegate: Any, val caseIndex: Int) : Flow<Any?> {
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 10)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            in 0..9 -> (delegate as Flow<Any?>).collect(PreferenceValueCollector(collector, caseIndex))
            else -> {
                // Runs the block against a collector bound to the caller's context
                val scope = SafeCollector(collector, coroutineContext)
                try {
                    (delegate as suspend FlowCollector<Any?>.() -> Unit)(scope)
                } finally {
                    // Runs in finally so the collector's intercepted continuation is released even
                    // when the block throws.
                    scope.releaseIntercepted()
                }
            }
        }
    }
}
