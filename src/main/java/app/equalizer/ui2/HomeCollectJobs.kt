/*
 * Jobs for HomeFragment2's view lifecycle. TaskQueue runs PairLaunchJob inside the repeating
 * scope, and PairLaunchJob's two jobs collect the theme and the playlist edits until that scope is
 * cancelled.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block collectViewCreated repeats while the source screen's view is CREATED: PairLaunchJob. */
class TaskQueue(private val fragment: HomeFragment2) : suspend (CoroutineScope) -> Unit {
    /**
     * PairLaunchJob is cast to a receiver lambda and called with scope as its receiver, so it runs
     * in the repeat's scope and stops with it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (PairLaunchJob(fragment, null) as suspend CoroutineScope.() -> Unit)(scope)
}

/** PairLaunchJob's first job: the stored theme restyles the screen (ResultCollector kind 0). */
class HomeFirstCollectJob(private val fragment: HomeFragment2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainViewModel.themeId.collect(ResultCollector(fragment, 0))
}

/** PairLaunchJob's second job: the playlist edits (PlaylistFlowCollector2). */
class HomeSecondCollectJob(private val fragment: HomeFragment2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PlaylistFlowCollector2(fragment).collect()
}
