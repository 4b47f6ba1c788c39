/*
 * Runs ViewLifecycleWatcher's suspending body for an EqualizerFragment2, so launching this block
 * watches that screen until its scope is cancelled.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block ObserveHostCoroutine launches: ViewLifecycleWatcher for the same screen. */
class EqualizerObserveCoroutine(private val host: EqualizerFragment2, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ViewLifecycleWatcher(host).invokeSuspend()
}
