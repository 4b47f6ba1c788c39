/*
 * LoadAllJob's collectors for the playlist detail. Each is a suspending function object that feeds
 * one flow into PlaylistFragmentObserver with a fixed kind. The jobs run only while their
 * coroutine lives, so cancelling the launching scope stops them; the completion arguments are not
 * kept. The aliases at the end give VolumeScreenHandler and InterstitialCallback the names the
 * detail's click wiring uses.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/** LoadAllJob's first job: the stored theme restyles the playlist detail (PlaylistFragmentObserver kind 0). */
class PlaylistDetailFirstCollectJob(private val owner: PlaylistDetailFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mainViewModel.themeId.collect(PlaylistFragmentObserver(owner, 0))
    }
}

/** The second job: the PlaylistDetail state names the playlist shown (kind 1). */
class PlaylistDetailSecondCollectJob(private val owner: PlaylistDetailFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mainViewModel.fragmentsFlow.collect(PlaylistFragmentObserver(owner, 1))
    }
}

/** The third job: a rename's outcome while the detail is open, not the one held from before (kind 2). */
class PlaylistDetailThirdCollectJob(private val owner: PlaylistDetailFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.playlistViewModel.sortOrder.drop(1).collect(PlaylistFragmentObserver(owner, 2))
    }
}

/** The fourth job: a song's rename or removal while the detail is open (kind 3). */
class PlaylistDetailFourthCollectJob(private val owner: PlaylistDetailFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.playlistViewModel.listFlow.drop(1).collect(PlaylistFragmentObserver(owner, 3))
    }
}

/** The fifth job: the playlist's delete outcome while the detail is open (kind 2). */
class PlaylistDetailFifthCollectJob(private val owner: PlaylistDetailFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // drop(1) skips the first emission after collection starts. filterNotNull then keeps null
        // from reaching kind 2, the same kind a rename's outcome uses.
        owner.playlistViewModel.deleteResult.drop(1).filterNotNull().collect(PlaylistFragmentObserver(owner, 2))
    }
}

/** StateCollectJob's collector: the edited song lists (kind 4) while the fragment is at least in [state]. */
class PlaylistDetailLifecycleCollectJob(
    private val owner: PlaylistDetailFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the other jobs, this one repeats on the fragment's own lifecycle rather than the
        // view's. When the fragment falls below the state the collection is cancelled, and it
        // restarts on return.
        owner.repeatOnLifecycle(state) { flow.collect(PlaylistFragmentObserver(owner, 4)) }
    }
}

/** PlaylistFragmentObserver kind 1's observer of the loaded songs is VolumeScreenHandler (kind 2 fills the list and the count). */
typealias PlaylistFragmentCallback = VolumeScreenHandler

/** VolumeScreenHandler's name for InterstitialCallback (its play button, kinds 5 and 6). */
typealias AdCallback = InterstitialCallback

/** InterstitialClickListener's callback: once the interstitial closes or fails, the action of [kind] runs (PlaylistActionRunnable). */
class InterstitialCallback(private val owner: PlaylistDetailFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Builds a fresh PlaylistActionRunnable on every call, so nothing is held between
        // interstitials.
        PlaylistActionRunnable(owner, kind).invoke()
    }
}
