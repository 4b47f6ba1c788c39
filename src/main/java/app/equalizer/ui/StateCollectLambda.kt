/*
 * Suspend block that collects flow into a FragmentStateCollector of type 5 for fragment,
 * suspending until the flow completes or is cancelled.
 */
package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StateCollectLambda(
    private val flow: Flow<Any?>,
    private val fragment: LifecycleFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(FragmentStateCollector(fragment, 5))
    }
}
