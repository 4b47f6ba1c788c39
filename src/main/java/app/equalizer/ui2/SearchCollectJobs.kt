/*
 * Six jobs for the search screen, each handing one flow, or one of the screen's collecting calls,
 * to its handler. Most pass the owner to a SearchResultHandler of a given kind or to a collecting
 * method on SearchFragment. The fourth job skips and filters values itself before handing them on.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlin.coroutines.Continuation

/** CollectAllJob's first job: the stored theme restyles the search screen (SearchResultHandler kind 0). */
class SearchFirstCollectJob(private val owner: SearchFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mainViewModel.themeId.collect(SearchResultHandler(owner, 0))
    }
}

/** The second job: the songs found are shown (collectPlaylistFlow). */
class SearchSecondCollectJob(private val owner: SearchFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.collectPlaylistFlow()
    }
}

/** The third job: the loaded history is shown (ChannelFlowCollectJob). */
class SearchThirdCollectJob(private val owner: SearchFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (ChannelFlowCollectJob(owner, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}

/** The fourth job: a history row added or deleted while the screen is open (SearchResultHandler kind 3); the outcome held from an earlier visit is skipped. */
class SearchFourthCollectJob(private val owner: SearchFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // drop(1) skips the first value a new collector receives, which is the one held from
        // before the screen started. Nulls after it are skipped too, so only real outcomes reach
        // kind 3.
        owner.searchViewModel.historyState.drop(1).collect { if (it != null) SearchResultHandler(owner, 3).emit(it) }
    }
}

/** The fifth job: a picked playlist opens its detail (PlaylistCollector). */
class SearchFifthCollectJob(private val owner: SearchFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new PlaylistCollector is built each time this job starts.
        PlaylistCollector(owner).collect()
    }
}

/** The sixth job: each query runs a search (collectViewModel). */
class SearchSixthCollectJob(private val owner: SearchFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.collectViewModel()
    }
}
