package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the view model's event flow into a MainEventCollector; run suspends until the
 * collecting coroutine is cancelled.
 */
class EqualizerStateCollector(private val owner: MainFragment) : SuspendFun, suspend (CoroutineScope) -> Unit {
    /** As ObserveCoroutine launches it. */
    constructor(owner: MainFragment, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    override suspend fun run() {
        owner.viewModel.events.collect(MainEventCollector(owner, 2))
    }
}
