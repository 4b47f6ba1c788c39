/*
 * A suspending function object that the song list launches; it collects the selected-playlist flow
 * only while the list's view is at least in the given state.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the song list's selected playlist into ResultDispatcher kind 2 while its view is at
 * least in [state] (LifecycleCollectCoroutine2).
 */
class LifecycleFlowCollector(
    private val owner: SongListFragment,
    private val state: Lifecycle.State,
    private val flow: StateFlow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * repeatOnLifecycle cancels the collection when the view drops below the state and restarts it
     * on return. It suspends until the view's lifecycle is destroyed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewLifecycleOwner.repeatOnLifecycle(state) { flow.collect(ResultDispatcher(owner, 2)) }
    }
}
