/*
 * Collects the view model's songsState flow into a FragmentStateCollector built with 4.
 * ObserveSecondStateJob runs that collection as a suspend block.
 */
package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope

internal fun observeSecondState(playlistAddFragment: PlaylistAddFragment): suspend CoroutineScope.() -> Unit = {
    playlistAddFragment.viewModel.songsState.collect(FragmentStateCollector(playlistAddFragment, 4))
}

/** The coroutine ObserverLaunchContinuation launches for observeSecondState. */
class ObserveSecondStateJob(private val fragment: PlaylistAddFragment, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Builds the block anew on each call and runs it with scope as its receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) = observeSecondState(fragment)(scope)
}
