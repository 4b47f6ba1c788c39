package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * CREATED keeps observeTimer running while the view exists, including when it is stopped.
 */
private suspend fun SleepTimerFragment.collectLifecycleState() =
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        observeTimer()
    }

/** The timer screen's first collector job: the remaining time while its view exists. */
class SleepTimerFirstCollectJob(
    private val fragment: SleepTimerFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectLifecycleState()
}
