/*
 * Collects the playingSource flow from mainViewModel for a VolumeFragment and passes each value to
 * SourcePlayingObserver kind 0.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MainViewModelCollector(private val owner: VolumeFragment) : SuspendFun, suspend (CoroutineScope) -> Unit {
    /** The form StartObserversCoroutine launches as a coroutine block. */
    constructor(owner: VolumeFragment, continuation: Continuation<*>?) : this(owner)

    /**
     * Lets the instance be launched directly as a coroutine block; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * owner.mainViewModel.value is cast to MainViewModel, so any other type throws
     * ClassCastException.
     */
    override suspend fun run() {
        (owner.mainViewModel.value as MainViewModel).playingSource.collect(SourcePlayingObserver(owner, 0))
    }
}
