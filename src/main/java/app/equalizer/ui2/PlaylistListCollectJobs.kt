/*
 * Four jobs for the playlist list, each collecting one view-model flow into ListResultCollector
 * under its own mode, 0 to 3.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlin.coroutines.Continuation

/** BandsCoroutine's first job: the stored theme restyles the playlist list (ListResultCollector mode 0). */
class PlaylistBandsCollector(private val owner: PlaylistFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.baseViewModel.themeId.collect(ListResultCollector(owner, 0))
    }
}

/** The second job: a search or playlist state opens its screen in the list's host (mode 1). */
class PlaylistItemCollector(private val owner: PlaylistFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect keeps this job suspended for as long as the flow keeps emitting.
        owner.baseViewModel.fragmentsFlow.collect(ListResultCollector(owner, 1))
    }
}

/** The third job: a requested playlist's song count (PublishPlaylistSongCount, mode 2). */
class PlaylistCountCollector(private val owner: PlaylistFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mainViewModel.selectedPositionState.collect(ListResultCollector(owner, 2))
    }
}

/** The fourth job: a playlist's insert, rename and delete outcomes while the list is open, not those held from before (mode 3). */
class PlaylistSelectionCollector(private val owner: PlaylistFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All three sources feed one collector, so their outcomes arrive interleaved in the order
        // they are emitted.
        val viewModel = owner.mainViewModel
        // Dropping replayCache.size skips exactly the values the shared flow replays to a new
        // collector. For example, with one held insert outcome, that one is skipped and the next
        // is handled. drop(1) skips the current sort order and the current delete result, and null
        // delete results are filtered out.
        merge(viewModel.addPlaylistState.drop(viewModel.addPlaylistState.replayCache.size), viewModel.sortOrder.drop(1), viewModel.deleteResult.drop(1).filterNotNull())
            .collect(ListResultCollector(owner, 3))
    }
}
