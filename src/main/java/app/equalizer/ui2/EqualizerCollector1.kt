/*
 * Runs EqualizerFragment2.collectMainState as a suspend block over a scope, so a lifecycle watcher
 * can start it and cancel it along with the view.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block ViewLifecycleWatcher restarts while the view is created: MainStateCollector4's collectMainState. */
class EqualizerCollector1(private val fragment: EqualizerFragment2, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectMainState()
}
