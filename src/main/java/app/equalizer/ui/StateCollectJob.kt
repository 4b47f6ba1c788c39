/*
 * Suspend block that, when invoked, collects flow into a type 5 FragmentStateCollector for
 * fragment through StateCollectLambda, restarting each time owner reaches state and cancelling
 * when it falls below.
 */
package app.equalizer.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StateCollectJob(
    private val owner: Fragment,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: LifecycleFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state, StateCollectLambda(flow, fragment))
    }
}
