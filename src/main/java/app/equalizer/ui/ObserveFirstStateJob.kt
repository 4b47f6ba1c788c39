/*
 * Collects the view model's playlistState flow into a FragmentStateCollector built with 3.
 * ObserveFirstStateJob runs that collection as a suspend block.
 */
package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope

internal fun observeFirstState(playlistAddFragment: PlaylistAddFragment): suspend CoroutineScope.() -> Unit = {
    playlistAddFragment.viewModel.playlistState.collect(FragmentStateCollector(playlistAddFragment, 3))
}

/** The coroutine ObserverLaunchContinuation launches for observeFirstState. */
class ObserveFirstStateJob(private val fragment: PlaylistAddFragment, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Builds the block anew on each call and runs it with scope as its receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) = observeFirstState(fragment)(scope)
}
