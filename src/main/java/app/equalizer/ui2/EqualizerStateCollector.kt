package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the stored theme into a MainEventCollector (ViewStateCollector kind 0 takes a theme
 * number; MainViewModel.events carries now-playing's events); run suspends until the collecting
 * coroutine is cancelled.
 */
class EqualizerStateCollector(private val owner: MainFragment) : SuspendFun, suspend (CoroutineScope) -> Unit {
    /** As ObserveCoroutine launches it. */
    constructor(owner: MainFragment, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    override suspend fun run() {
        owner.viewModel.themeId.collect(MainEventCollector(owner, 2))
    }
}
